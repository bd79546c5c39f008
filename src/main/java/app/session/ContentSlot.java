/*
 * Supplies shared content objects that take three arguments, each tied to one slotIndex, and draw
 * one button label, card message or list-item line when h is called. Each call receives a scope
 * receiver, the composer and a change bitmask. The selected case casts the first two arguments and
 * checks the receiver. It then either draws in that scope or takes the skip path. The instances
 * carry only their final slotIndex, so one object can be handed to many buttons and lists at the
 * same time.
 */
package app.session;

// Shared content lambdas for buttons, cards and list items; the slot index picks which one is drawn.
public final class ContentSlot extends m5.k_2 implements l5.f_2 {
    /**
     * Every instance passes arity 3 to the parent because h takes exactly three arguments; the
     * second number picks the case that h runs. Several indexes draw the same thing: 3 and 19
     * share one message, 4, 8, 13 and 16 all draw the coloured Back label, and 11 and 24 both draw
     * Delete. Editing one of these cases does not change its twins.
     */
    public static final ContentSlot removeButtonSlot = new ContentSlot(3, 0);
    public static final ContentSlot signOutButtonSlot = new ContentSlot(3, 1);
    public static final ContentSlot keepButtonSlot = new ContentSlot(3, 2);
    public static final ContentSlot noActiveCourseSlot = new ContentSlot(3, 3);
    public static final ContentSlot backButtonSlot = new ContentSlot(3, 4);
    public static final ContentSlot quizPendingCardSlot = new ContentSlot(3, 5);
    public static final ContentSlot iconSlot = new ContentSlot(3, 6);
    public static final ContentSlot noAssignmentsSlot = new ContentSlot(3, 7);
    public static final ContentSlot returnButtonSlot = new ContentSlot(3, 8);
    public static final ContentSlot cancelButtonSlot = new ContentSlot(3, 9);
    public static final ContentSlot retryButtonSlot = new ContentSlot(3, 10);
    public static final ContentSlot deleteButtonSlot = new ContentSlot(3, 11);
    public static final ContentSlot downloadAgainButtonSlot = new ContentSlot(3, 12);
    public static final ContentSlot closeButtonSlot = new ContentSlot(3, 13);
    public static final ContentSlot noVideosSlot = new ContentSlot(3, 14);
    public static final ContentSlot offlineQuizzesSlot = new ContentSlot(3, 15);
    public static final ContentSlot exitButtonSlot = new ContentSlot(3, 16);
    public static final ContentSlot fullScreenButtonSlot = new ContentSlot(3, 17);
    public static final ContentSlot reconnectButtonSlot = new ContentSlot(3, 18);
    public static final ContentSlot noActiveCourseSlotAlt = new ContentSlot(3, 19);
    public static final ContentSlot courseChaptersSlot = new ContentSlot(3, 20);
    public static final ContentSlot noChaptersSlot = new ContentSlot(3, 21);
    public static final ContentSlot waitForWifiButtonSlot = new ContentSlot(3, 22);
    public static final ContentSlot saveForOfflineButtonSlot = new ContentSlot(3, 23);
    public static final ContentSlot deleteButtonSlotAlt = new ContentSlot(3, 24);
    /**
     * Set once at construction. Any value that cases 0 to 23 do not match falls into the shared
     * case 24 and default body, so a mistyped index draws the Delete button instead of failing.
     */
    public final int slotIndex;

    /**
     * The constructor does not range-check slotIndex; the default branch in h decides what an
     * unknown index draws.
     */
    public ContentSlot(int arity, int slotIndex) {
        super(arity);
        this.slotIndex = slotIndex;
    }

    // Each case draws its content unless the composer reports that it can skip this group.
    @Override
    public final Object h(Object first, Object second, Object third) {
        // The type of the first argument depends on the slot. Button slots cast it to u.P_2,
        // list-item slots to v.a_2 and the quiz card to u.v_2. Calling a slot from the wrong kind
        // of content throws ClassCastException before anything is drawn.
        switch (slotIndex) {
            case 0: {
                u.P_2 contentResId1 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                // The bitmask arrives boxed and is read through Number.intValue; anything other
                // than a Number throws ClassCastException here.
                int changed = ((Number) third).intValue();
                // The literal names the scope this slot expects as its receiver. It is
                // $this$TextButton here, and $this$OutlinedButton, $this$Button, $this$item or
                // $this$Card in other cases.
                m5.j_2.e(contentResId1, "$this$TextButton");
                // Only bits 0, 4 and 6 of changed are tested, because 81 is 64 + 16 + 1. With
                // changed = 16 the masked value is 16, so the code calls x() to ask whether it may
                // skip. With changed = 17 or 80 the masked value is 17 or 80, the left test is
                // already true, and the label is drawn without asking.
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // Slots that colour their label with AppColors.primaryColor also pass 390 and
                    // 131066 as trailing ints. Slots that leave the colour at 0L pass 6 and
                    // 131070. When adding a slot, copy the whole argument list from a case with
                    // the same filled-in arguments.
                    L.D1_2.b("Remove", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 390, 0, 131066);
                } else {
                    // The skip path draws nothing but still reaches the shared return below, so
                    // the caller gets the same result whether or not anything was drawn.
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 1: {
                u.P_2 contentResId2 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId2, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    L.D1_2.b("Sign out", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 2: {
                u.P_2 contentResId3 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId3, "$this$TextButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Keep", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 3: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // List-item message slots hand their text to PopupUiKt.TitleBar and do not
                    // draw it themselves. They pass the second argument on together with 6.
                    PopupUiKt.TitleBar("No active course. Enrolled courses will appear here.", usernameField, 6);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 4: {
                u.P_2 contentResId6 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId6, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    L.D1_2.b("Back", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 5: {
                // This is the only slot whose receiver is cast to u.v_2, which matches its
                // $this$Card label check.
                u.v_2 preferEdgeToEdge = (u.v_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$Card");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // The colour comes from a fixed number passed to app.lambdas.M_2.d, not from
                    // AppColors, so a theme change there does not reach this card.
                    long textColor = app.lambdas.M_2.d(4288295954L);
                    N0.k_2 fontWeight = N0.k_2.p;
                    // Unlike the other cases, this call also fills in a wrapper built from the
                    // androidx.compose.foundation.layout helpers with 14, plus a font weight. Its
                    // trailing ints 197046 and 131032 appear nowhere else, so they belong with
                    // this exact argument list.
                    L.D1_2.b("Quiz pending sync — completion and feedback will appear after the server accepts it.", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a, 14), textColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 197046, 0, 131032);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 6: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // This item draws a container from L.Z0_2.c instead of text. Its colour comes
                    // from L.Z0_2.i and its inner content is SlotContents.cardContent, so what
                    // appears inside is defined in that other object, not in this class.
                    L.Z0_2.c(null, null, L.Z0_2.i(app.lambdas.M_2.d(4294965229L), usernameField, 6), null, null, SlotContents.cardContent, usernameField, 196608, 27);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 7: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    PopupUiKt.TitleBar("No assignments for this course.", usernameField, 6);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 8: {
                u.P_2 contentResId12 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId12, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    // Same Back label as cases 4, 13 and 16; whichever of these four instances a
                    // screen uses, the drawn result is identical.
                    L.D1_2.b("Back", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 9: {
                u.P_2 contentResId14 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId14, "$this$OutlinedButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Cancel", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 10: {
                u.P_2 contentResId15 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId15, "$this$Button");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Retry", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 11: {
                u.P_2 contentResId16 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId16, "$this$OutlinedButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 12: {
                u.P_2 contentResId17 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId17, "$this$OutlinedButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Download again", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 13: {
                u.P_2 contentResId18 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId18, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    L.D1_2.b("Back", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 14: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    PopupUiKt.TitleBar("No videos or PDFs are saved yet. Open a lesson and choose Save for offline.", usernameField, 6);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 15: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // This heading and the Course Chapters heading in case 20 are the only ones
                    // coloured with AppColors.errorColor rather than primaryColor.
                    long loginLabelColor = AppColors.errorColor;
                    // The text style is looked up through the second argument at draw time instead
                    // of being fixed here. Cases 15 and 20 are the only ones that pass a style,
                    // and both use 196998 and 65498 as trailing ints.
                    I0.J textStyle = ((L.E1_2) usernameField.k(L.F1_2.a)).h;
                    L.D1_2.b("Offline quizzes", null, loginLabelColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, textStyle, usernameField, 196998, 0, 65498);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 16: {
                u.P_2 contentResId21 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId21, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    L.D1_2.b("Back", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 17: {
                u.P_2 contentResId22 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId22, "$this$TextButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("⛶ Full screen", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 390, 0, 131066);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 18: {
                u.P_2 contentResId23 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId23, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    L.D1_2.b("Reconnect", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 19: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    // Same text as case 3. Each index has its own constant, so removing either
                    // case changes what the constant using that index draws.
                    PopupUiKt.TitleBar("No active course. Enrolled courses will appear here.", usernameField, 6);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 20: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    long loginLabelxColor = AppColors.errorColor;
                    // Same lookup and arguments as case 15; only the heading text differs.
                    I0.J textStyle = ((L.E1_2) usernameField.k(L.F1_2.a)).h;
                    L.D1_2.b("Course Chapters", null, loginLabelxColor, 0L, null, N0.k_2.q, 0L, null, 0L, 0, false, 0, 0, textStyle, usernameField, 196998, 0, 65498);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 21: {
                v.a_2 preferEdgeToEdge = (v.a_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(preferEdgeToEdge, "$this$item");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    PopupUiKt.TitleBar("No chapters are available yet.", usernameField, 6);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            case 22: {
                u.P_2 contentResId30 = (u.P_2) first;
                P.p_2 loginLabel = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId30, "$this$TextButton");
                if (((changed & 81) != 16) || !loginLabel.x()) {
                    // Wait for Wi-Fi is drawn as a text button in the primary colour, while Save
                    // for offline in case 23 uses the outlined-button scope with the default
                    // colour.
                    L.D1_2.b("Wait for Wi-Fi", null, AppColors.primaryColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, loginLabel, 390, 0, 131066);
                } else {
                    loginLabel.L();
                }

                return X4.o_2.a;
            }
            case 23: {
                u.P_2 contentResId32 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId32, "$this$OutlinedButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Save for offline", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
            // Case 24 shares its body with default, so deleteButtonSlotAlt and any index outside 0
            // to 24 draw the same Delete outlined button as case 11.
            case 24:
            default: {
                u.P_2 contentResId34 = (u.P_2) first;
                P.p_2 usernameField = (P.p_2) second;
                int changed = ((Number) third).intValue();
                m5.j_2.e(contentResId34, "$this$OutlinedButton");
                if (((changed & 81) != 16) || !usernameField.x()) {
                    L.D1_2.b("Delete", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, usernameField, 6, 0, 131070);
                } else {
                    usernameField.L();
                }

                return X4.o_2.a;
            }
        }
    }
}
