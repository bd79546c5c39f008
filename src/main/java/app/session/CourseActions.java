/*
 * Maps a small integer tab, fixed at construction, to one action on a LearningViewModel, so one
 * class can serve many buttons and callbacks. a() switches on $tab, calls a single view-model
 * method and returns X4.o_2.a in every case. Several tabs share an action (0 and 1 refresh, 2 and
 * 3 retry, 11 and 13 to 15 hide the dialog, 20 and 22 to 24 close the account editor), so
 * renumbering must follow every construction site, such as CourseContent's tab 5 for the offline
 * library card and tab 25 for sign-out.
 */
package app.session;

public final class CourseActions extends m5.k_2 implements l5.a_2 {
    /**
     * Selects the action in a(); any value outside 0 to 28, negatives included, ends in the
     * MEMBERS tab.
     */
    public final int $tab;
    public final LearningViewModel $vm;

    public CourseActions(LearningViewModel vm, int tab) {
        super(0);
        this.$tab = tab;
        this.$vm = vm;
    }

    @Override
    public final Object a() {
        switch ($tab) {
            case 0: {
                $vm.refresh();
                return X4.o_2.a;
            }
            case 1: {
                $vm.refresh();
                return X4.o_2.a;
            }
            case 2: {
                $vm.retryLoad();
                return X4.o_2.a;
            }
            case 3: {
                $vm.retryLoad();
                return X4.o_2.a;
            }
            case 4: {
                // Drops the pending download prompt.
                LearningViewModel owner = $vm;
                y5.U_2 stateFlow;
                Object value;
                // compare-and-set loop on the shared UI state
                do {
                    // The loop repeats until stateFlow.i returns true, each pass reading uiState
                    // and its current value again and building the copy from that fresh value, so
                    // a change made meanwhile is carried into the copy.
                    stateFlow = owner.uiState;
                } while (!stateFlow.i(value = stateFlow.getValue(),
                        LmsAppState.copy((LmsAppState) value, false, false, false, false, null, null, null, null, null, null,
                        null, null, false, null, null, null, null, null, null, null, 0L, null, null, null, false, null,
                        null, null, null, false, null, null, null, null, false, null, false, null, null, null, null,
                        null, false, null, null, false, false, null, null, null, null, null, null, null, null, null,
                        false, null, null, null, -2097153, 268435455)));
                return X4.o_2.a;
            }
            case 5: {
                // Tabs 5 and 6 show and hide the same panel; the offline library card in
                // CourseContent uses tab 5.
                $vm.setPanelVisible(true);
                return X4.o_2.a;
            }
            case 6: {
                $vm.setPanelVisible(false);
                return X4.o_2.a;
            }
            case 7: {
                $vm.clearErrorReason();
                return X4.o_2.a;
            }
            case 8: {
                $vm.clearErrorReason();
                return X4.o_2.a;
            }
            case 9: {
                $vm.selectCourseTab(CourseTab.MORE);
                return X4.o_2.a;
            }
            case 10: {
                // Tab 16 performs the same reset.
                $vm.setSearchQuery("");
                return X4.o_2.a;
            }
            case 11: {
                $vm.setDialogVisible(false);
                return X4.o_2.a;
            }
            case 12: {
                $vm.setDialogVisible(true);
                return X4.o_2.a;
            }
            case 13: {
                $vm.setDialogVisible(false);
                return X4.o_2.a;
            }
            case 14: {
                $vm.setDialogVisible(false);
                return X4.o_2.a;
            }
            case 15: {
                $vm.setDialogVisible(false);
                return X4.o_2.a;
            }
            case 16: {
                $vm.setSearchQuery("");
                return X4.o_2.a;
            }
            case 17: {
                $vm.openInbox(InboxKind.MESSAGE);
                return X4.o_2.a;
            }
            case 18: {
                $vm.openInbox(InboxKind.NOTIFICATION);
                return X4.o_2.a;
            }
            case 19: {
                // Unlike tabs 0 and 1, this refreshes only the inAppMessages member of the view
                // model, passing false.
                $vm.inAppMessages.refresh(false);
                return X4.o_2.a;
            }
            case 20: {
                $vm.closeAccountEditor();
                return X4.o_2.a;
            }
            case 21: {
                $vm.openAccountEditor();
                return X4.o_2.a;
            }
            case 22: {
                $vm.closeAccountEditor();
                return X4.o_2.a;
            }
            case 23: {
                $vm.closeAccountEditor();
                return X4.o_2.a;
            }
            case 24: {
                $vm.closeAccountEditor();
                return X4.o_2.a;
            }
            case 25: {
                // Used by the sign-out button of the account card in CourseContent.
                $vm.signOut();
                return X4.o_2.a;
            }
            case 26: {
                $vm.selectCourseTab(CourseTab.OVERVIEW);
                return X4.o_2.a;
            }
            case 27: {
                $vm.selectCourseTab(CourseTab.LESSONS);
                return X4.o_2.a;
            }
            case 28: {
                $vm.selectCourseTab(CourseTab.ASSIGNMENTS);
                return X4.o_2.a;
            }
        }
        // Fallback for every tab not matched above, including 29 and any negative value.
        $vm.selectCourseTab(CourseTab.MEMBERS);
        return X4.o_2.a;
    }
}
