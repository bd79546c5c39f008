/*
 * Holds the app's whole screen and session state in one immutable object of 60 public final
 * fields, so any change means building a new instance rather than editing one. The full
 * constructor stores each argument as given. The shorter constructor gives all but three fields
 * fixed starting values. The static copy method builds a new state that takes each field either
 * from a source state or from its own argument, chosen by one bit per field across two int masks.
 * equals and hashCode compare field by field, so two snapshots with the same contents count as
 * equal, and toString prints every field.
 */
package app.session;

import app.collections.EmptyCourses;
import app.collections.EmptyInbox;
import app.collections.EmptyOffline;
import app.offline.OfflineResourceEntity;
import app.runtime.ContentStatus;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declared final, so the instanceof test in equals only ever matches this exact class. Every field
 * is assigned once in the full constructor and never again. Collections and the avatar array are
 * held by reference, so their contents can still change underneath a snapshot.
 */
public final class LmsAppState {
  /**
   * These four flags start false in the defaulting constructor, except isBooting, which takes bit
   * 1 of mask there. equals and hashCode both include all four.
   */
  public final boolean isBooting;
  public final boolean isBusy;
  public final boolean isRefreshing;
  public final boolean isOfflineMode;
  public final NativeSession session;
  public final NativeUser user;
  /**
   * courses and the other raw List and Map fields carry no element type, so the compiler does not
   * check what callers put into them. hashCode calls hashCode on them directly, so they must not
   * be null when it runs.
   */
  public final List courses;
  public final String selectedCourseSlug;
  public final CourseDetail course;
  public final Map expandedUnitIdByCourse;
  public final CourseTab selectedTab;
  public final LessonItem selectedLesson;
  public final boolean showDownloads;
  public final OfflineResourceEntity openedOfflineResource;
  public final List offlineAccess;
  public final List offlineLessons;
  public final List offlineResources;
  public final List offlineLiveRecordings;
  public final LiveReplayPlayback liveReplayPlayback;
  public final List pendingQuizzes;
  /**
   * A long byte count that starts at 0 in the defaulting constructor. hashCode folds its high and
   * low 32-bit halves into one int.
   */
  public final long offlineStorageBytes;
  public final PendingDownloadPrompt pendingDownloadPrompt;
  public final String discussionSearchQuery;
  public final String selectedDiscussionPostId;
  public final boolean showDiscussionComposer;
  public final Map discussionPostDrafts;
  public final Map discussionCommentDrafts;
  public final Map discussionReplyDrafts;
  public final UgcStatus ugcStatus;
  public final boolean showUgcTerms;
  public final UgcTarget ugcReportTarget;
  public final UgcTarget ugcBlockTarget;
  /**
   * The defaulting constructor seeds this with SPAM_MISLEADING rather than null. equals compares
   * it with != and hashCode dereferences it without a null check.
   */
  public final DiscussionPost2 ugcReportReason;
  public final String ugcReportDetails;
  public final boolean showBlockedMembers;
  public final List blockedMembers;
  public final boolean homeEnabled;
  public final NativeHomePayload home;
  public final NativeCoursePreview selectedCoursePreview;
  public final NativeBookPreview selectedBookPreview;
  public final NativeHomeBook selectedBook;
  public final File openedBookFile;
  public final boolean profileEnabled;
  public final NativeProfile profile;
  /**
   * The array reference is stored as passed, both here and in copy, so a write into it is seen by
   * every state that shares it. hashCode and toString go through Arrays, so they read the bytes
   * rather than the array's identity.
   */
  public final byte[] profileAvatarBytes;
  public final boolean showAccountEditor;
  public final boolean inboxEnabled;
  public final InboxKind selectedInboxKind;
  public final List<InboxItem> inboxItems;
  /**
   * Starts as null in the defaulting constructor. Of the String fields, it is the only one that
   * hashCode guards against null.
   */
  public final String inboxNextCursor;
  public final InboxUnreadCounts inboxUnread;
  public final List<InboxItem> importantMessagePopups;
  /**
   * Each popup list is paired with a set of message id strings. The defaulting constructor starts
   * both from shared empty instances, and copy passes them on by reference without copying.
   */
  public final Set<String> handledImportantMessageIds;
  public final List<InboxItem> campaignMessagePopups;
  public final Set<String> handledCampaignMessageIds;
  public final PopupDiagnosticSnapshot popupDiagnostics;
  public final boolean notificationPermissionOnboardingEnabled;
  public final String retainedOfflineAccountId;
  public final String error;
  public final String message;

  // Set bits in mask/mask2 replace the matching arguments with their defaults.
  public LmsAppState(PopupDiagnosticSnapshot popupDiagnostics, String error, int mask, int mask2) {
    // The only inputs used are bit 1 of mask, which becomes isBooting, and two mask2 bits, which
    // sit at the same positions copy uses for popupDiagnostics and error. Example: mask = 1 and
    // mask2 = 0x800000 | 0x4000000 give a booting state with the built-in diagnostic snapshot and
    // an empty error. With mask2 = 0, both popupDiagnostics and error come from the arguments,
    // which may then be null.
    this(
        (mask & 1) != 0,
        false,
        false,
        false,
        null,
        null,
        EmptyCourses.INSTANCE,
        "",
        null,
        EmptyOffline.INSTANCE,
        CourseTab.OVERVIEW,
        null,
        false,
        null,
        EmptyCourses.INSTANCE,
        EmptyCourses.INSTANCE,
        EmptyCourses.INSTANCE,
        EmptyCourses.INSTANCE,
        NoPlayback.INSTANCE,
        EmptyCourses.INSTANCE,
        0L,
        null,
        "",
        "",
        false,
        EmptyOffline.INSTANCE,
        EmptyOffline.INSTANCE,
        EmptyOffline.INSTANCE,
        null,
        false,
        null,
        null,
        DiscussionPost2.SPAM_MISLEADING,
        "",
        false,
        EmptyCourses.INSTANCE,
        false,
        null,
        null,
        null,
        null,
        null,
        false,
        null,
        null,
        false,
        false,
        null,
        EmptyCourses.INSTANCE,
        null,
        new InboxUnreadCounts(0, 0),
        EmptyCourses.INSTANCE,
        EmptyInbox.INSTANCE,
        EmptyCourses.INSTANCE,
        EmptyInbox.INSTANCE,
        (mask2 & 0x800000) != 0
            ? new PopupDiagnosticSnapshot(CampaignKind.POPUP, CheckState.NOT_CHECKED, DiagnosticReason.NONE, 0, -1, -1, -1, -1, 0L)
            : popupDiagnostics,
        false,
        "",
        (mask2 & 0x4000000) != 0 ? "" : error,
        "");
  }

  // Set bits in mask/mask2 keep the source's value for the matching field.
  public static LmsAppState copy(
      LmsAppState source,
      boolean isBooting,
      boolean isBusy,
      boolean isRefreshing,
      boolean isOfflineMode,
      NativeSession session,
      NativeUser user,
      List courses,
      String selectedCourseSlug,
      CourseDetail course,
      Map expandedUnitIdByCourse,
      CourseTab selectedTab,
      LessonItem selectedLesson,
      boolean showDownloads,
      OfflineResourceEntity openedOfflineResource,
      List offlineAccess,
      List offlineLessons,
      List offlineResources,
      List offlineLiveRecordings,
      LiveReplayPlayback liveReplayPlayback,
      List pendingQuizzes,
      long offlineStorageBytes,
      PendingDownloadPrompt pendingDownloadPrompt,
      String discussionSearchQuery,
      String selectedDiscussionPostId,
      boolean showDiscussionComposer,
      Map discussionPostDrafts,
      Map discussionCommentDrafts,
      Map discussionReplyDrafts,
      UgcStatus ugcStatus,
      boolean showUgcTerms,
      UgcTarget ugcReportTarget,
      UgcTarget ugcBlockTarget,
      DiscussionPost2 ugcReportReason,
      String ugcReportDetails,
      boolean showBlockedMembers,
      List blockedMembers,
      boolean homeEnabled,
      NativeHomePayload home,
      NativeCoursePreview selectedCoursePreview,
      NativeBookPreview selectedBookPreview,
      NativeHomeBook selectedBook,
      File openedBookFile,
      boolean profileEnabled,
      NativeProfile profile,
      byte[] profileAvatarBytes,
      boolean showAccountEditor,
      boolean inboxEnabled,
      InboxKind selectedInboxKind,
      List<InboxItem> inboxItems,
      String inboxNextCursor,
      InboxUnreadCounts inboxUnread,
      List<InboxItem> importantMessagePopups,
      Set<String> handledImportantMessageIds,
      List<InboxItem> campaignMessagePopups,
      Set<String> handledCampaignMessageIds,
      PopupDiagnosticSnapshot popupDiagnostics,
      boolean notificationPermissionOnboardingEnabled,
      String retainedOfflineAccountId,
      String error,
      String message,
      int mask,
      int mask2) {
    // Field n in declaration order maps to bit n of mask for the first 32 fields, and to bit n-32
    // of mask2 for the remaining 28. A set bit keeps the source's value, and a clear bit takes the
    // argument. Example: to change only error, pass mask = -1 and mask2 = 0x0BFFFFFF, which is
    // every used mask2 bit except 0x4000000.
    boolean isBooting2 = (mask & 1) != 0 ? source.isBooting : isBooting;
    boolean isBusy2 = (mask & 2) != 0 ? source.isBusy : isBusy;
    boolean isRefreshing2 = (mask & 4) != 0 ? source.isRefreshing : isRefreshing;
    boolean isOfflineMode2 = (mask & 8) != 0 ? source.isOfflineMode : isOfflineMode;
    NativeSession session2 = (mask & 0x10) != 0 ? source.session : session;
    NativeUser user2 = (mask & 0x20) != 0 ? source.user : user;
    // Only the reference is chosen here, whether it comes from source or the argument. No list,
    // map, set or array is copied, so the new state shares those objects.
    List courses2 = (mask & 0x40) != 0 ? source.courses : courses;
    String selectedCourseSlug2 = (mask & 0x80) != 0 ? source.selectedCourseSlug : selectedCourseSlug;
    CourseDetail course2 = (mask & 0x100) != 0 ? source.course : course;
    Map expandedUnitIdByCourse2 = (mask & 0x200) != 0 ? source.expandedUnitIdByCourse : expandedUnitIdByCourse;
    CourseTab selectedTab2 = (mask & 0x400) != 0 ? source.selectedTab : selectedTab;
    LessonItem selectedLesson2 = (mask & 0x800) != 0 ? source.selectedLesson : selectedLesson;
    boolean showDownloads2 = (mask & 0x1000) != 0 ? source.showDownloads : showDownloads;
    OfflineResourceEntity openedOfflineResource2 = (mask & 0x2000) != 0 ? source.openedOfflineResource : openedOfflineResource;
    List offlineAccess2 = (mask & 0x4000) != 0 ? source.offlineAccess : offlineAccess;
    List offlineLessons2 = (mask & 0x8000) != 0 ? source.offlineLessons : offlineLessons;
    List offlineResources2 = (mask & 0x10000) != 0 ? source.offlineResources : offlineResources;
    List offlineLiveRecordings2 = (mask & 0x20000) != 0 ? source.offlineLiveRecordings : offlineLiveRecordings;
    LiveReplayPlayback liveReplayPlayback2 = (mask & 0x40000) != 0 ? source.liveReplayPlayback : liveReplayPlayback;
    List pendingQuizzes2 = (mask & 0x80000) != 0 ? source.pendingQuizzes : pendingQuizzes;
    long offlineStorageBytes2 = (mask & 0x100000) != 0 ? source.offlineStorageBytes : offlineStorageBytes;
    PendingDownloadPrompt pendingDownloadPrompt2 = (mask & 0x200000) != 0 ? source.pendingDownloadPrompt : pendingDownloadPrompt;
    String discussionSearchQuery2 = (mask & 0x400000) != 0 ? source.discussionSearchQuery : discussionSearchQuery;
    String selectedDiscussionPostId2 = (mask & 0x800000) != 0 ? source.selectedDiscussionPostId : selectedDiscussionPostId;
    boolean showDiscussionComposer2 = (mask & 0x1000000) != 0 ? source.showDiscussionComposer : showDiscussionComposer;
    Map discussionPostDrafts2 = (mask & 0x2000000) != 0 ? source.discussionPostDrafts : discussionPostDrafts;
    Map discussionCommentDrafts2 = (mask & 0x4000000) != 0 ? source.discussionCommentDrafts : discussionCommentDrafts;
    Map discussionReplyDrafts2 = (mask & 0x8000000) != 0 ? source.discussionReplyDrafts : discussionReplyDrafts;
    UgcStatus ugcStatus2 = (mask & 0x10000000) != 0 ? source.ugcStatus : ugcStatus;
    boolean showUgcTerms2 = (mask & 0x20000000) != 0 ? source.showUgcTerms : showUgcTerms;
    UgcTarget ugcReportTarget2 = (mask & 0x40000000) != 0 ? source.ugcReportTarget : ugcReportTarget;
    // 0x80000000 is the int sign bit, so this test still works when mask is negative. It is the
    // last of the 32 fields carried by mask.
    UgcTarget ugcBlockTarget2 = (mask & 0x80000000) != 0 ? source.ugcBlockTarget : ugcBlockTarget;
    // From here on, fields are chosen by mask2, starting again at bit 1. Bits above 0x8000000 in
    // mask2 are never read.
    DiscussionPost2 ugcReportReason2 = (mask2 & 1) != 0 ? source.ugcReportReason : ugcReportReason;
    String ugcReportDetails2 = (mask2 & 2) != 0 ? source.ugcReportDetails : ugcReportDetails;
    boolean showBlockedMembers2 = (mask2 & 4) != 0 ? source.showBlockedMembers : showBlockedMembers;
    List blockedMembers2 = (mask2 & 8) != 0 ? source.blockedMembers : blockedMembers;
    boolean homeEnabled2 = (mask2 & 0x10) != 0 ? source.homeEnabled : homeEnabled;
    NativeHomePayload home2 = (mask2 & 0x20) != 0 ? source.home : home;
    NativeCoursePreview selectedCoursePreview2 = (mask2 & 0x40) != 0 ? source.selectedCoursePreview : selectedCoursePreview;
    NativeBookPreview selectedBookPreview2 = (mask2 & 0x80) != 0 ? source.selectedBookPreview : selectedBookPreview;
    NativeHomeBook selectedBook2 = (mask2 & 0x100) != 0 ? source.selectedBook : selectedBook;
    File openedBookFile2 = (mask2 & 0x200) != 0 ? source.openedBookFile : openedBookFile;
    boolean profileEnabled2 = (mask2 & 0x400) != 0 ? source.profileEnabled : profileEnabled;
    NativeProfile profile2 = (mask2 & 0x800) != 0 ? source.profile : profile;
    byte[] profileAvatarBytes2 = (mask2 & 0x1000) != 0 ? source.profileAvatarBytes : profileAvatarBytes;
    boolean showAccountEditor2 = (mask2 & 0x2000) != 0 ? source.showAccountEditor : showAccountEditor;
    boolean inboxEnabled2 = (mask2 & 0x4000) != 0 ? source.inboxEnabled : inboxEnabled;
    InboxKind selectedInboxKind2 = (mask2 & 0x8000) != 0 ? source.selectedInboxKind : selectedInboxKind;
    List<InboxItem> inboxItems2 = (mask2 & 0x10000) != 0 ? source.inboxItems : inboxItems;
    String inboxNextCursor2 = (mask2 & 0x20000) != 0 ? source.inboxNextCursor : inboxNextCursor;
    InboxUnreadCounts inboxUnread2 = (mask2 & 0x40000) != 0 ? source.inboxUnread : inboxUnread;
    List<InboxItem> importantMessagePopups2 = (mask2 & 0x80000) != 0 ? source.importantMessagePopups : importantMessagePopups;
    Set<String> handledImportantMessageIds2 = (mask2 & 0x100000) != 0 ? source.handledImportantMessageIds : handledImportantMessageIds;
    List<InboxItem> campaignMessagePopups2 = (mask2 & 0x200000) != 0 ? source.campaignMessagePopups : campaignMessagePopups;
    Set<String> handledCampaignMessageIds2 = (mask2 & 0x400000) != 0 ? source.handledCampaignMessageIds : handledCampaignMessageIds;
    // Bit 0x800000 of mask2 also makes the defaulting constructor use its built-in diagnostic
    // snapshot. The two callers therefore share one bit layout, even though the bit means
    // keep-source here and use-default there.
    PopupDiagnosticSnapshot popupDiagnostics2 = (mask2 & 0x800000) != 0 ? source.popupDiagnostics : popupDiagnostics;
    boolean notificationPermissionOnboardingEnabled2 = (mask2 & 0x1000000) != 0
        ? source.notificationPermissionOnboardingEnabled
        : notificationPermissionOnboardingEnabled;
    String retainedOfflineAccountId2 = (mask2 & 0x2000000) != 0 ? source.retainedOfflineAccountId : retainedOfflineAccountId;
    // Bit 0x4000000 matches the bit the defaulting constructor uses to set error to an empty
    // string.
    String error2 = (mask2 & 0x4000000) != 0 ? source.error : error;
    String message2 = (mask2 & 0x8000000) != 0 ? source.message : message;
    // The arguments must stay in the exact field order of the full constructor. A swap between two
    // fields of the same type would compile but would silently exchange their values.
    return new LmsAppState(
        isBooting2,
        isBusy2,
        isRefreshing2,
        isOfflineMode2,
        session2,
        user2,
        courses2,
        selectedCourseSlug2,
        course2,
        expandedUnitIdByCourse2,
        selectedTab2,
        selectedLesson2,
        showDownloads2,
        openedOfflineResource2,
        offlineAccess2,
        offlineLessons2,
        offlineResources2,
        offlineLiveRecordings2,
        liveReplayPlayback2,
        pendingQuizzes2,
        offlineStorageBytes2,
        pendingDownloadPrompt2,
        discussionSearchQuery2,
        selectedDiscussionPostId2,
        showDiscussionComposer2,
        discussionPostDrafts2,
        discussionCommentDrafts2,
        discussionReplyDrafts2,
        ugcStatus2,
        showUgcTerms2,
        ugcReportTarget2,
        ugcBlockTarget2,
        ugcReportReason2,
        ugcReportDetails2,
        showBlockedMembers2,
        blockedMembers2,
        homeEnabled2,
        home2,
        selectedCoursePreview2,
        selectedBookPreview2,
        selectedBook2,
        openedBookFile2,
        profileEnabled2,
        profile2,
        profileAvatarBytes2,
        showAccountEditor2,
        inboxEnabled2,
        selectedInboxKind2,
        inboxItems2,
        inboxNextCursor2,
        inboxUnread2,
        importantMessagePopups2,
        handledImportantMessageIds2,
        campaignMessagePopups2,
        handledCampaignMessageIds2,
        popupDiagnostics2,
        notificationPermissionOnboardingEnabled2,
        retainedOfflineAccountId2,
        error2,
        message2);
  }

  /**
   * Takes all 60 values in field declaration order and checks none of them. The non-null
   * expectations of hashCode must therefore be met by callers, as the defaulting constructor and
   * copy do when given non-null inputs.
   */
  public LmsAppState(
      boolean isBooting,
      boolean isBusy,
      boolean isRefreshing,
      boolean isOfflineMode,
      NativeSession session,
      NativeUser user,
      List courses,
      String selectedCourseSlug,
      CourseDetail course,
      Map expandedUnitIdByCourse,
      CourseTab selectedTab,
      LessonItem selectedLesson,
      boolean showDownloads,
      OfflineResourceEntity openedOfflineResource,
      List offlineAccess,
      List offlineLessons,
      List offlineResources,
      List offlineLiveRecordings,
      LiveReplayPlayback liveReplayPlayback,
      List pendingQuizzes,
      long offlineStorageBytes,
      PendingDownloadPrompt pendingDownloadPrompt,
      String discussionSearchQuery,
      String selectedDiscussionPostId,
      boolean showDiscussionComposer,
      Map discussionPostDrafts,
      Map discussionCommentDrafts,
      Map discussionReplyDrafts,
      UgcStatus ugcStatus,
      boolean showUgcTerms,
      UgcTarget ugcReportTarget,
      UgcTarget ugcBlockTarget,
      DiscussionPost2 ugcReportReason,
      String ugcReportDetails,
      boolean showBlockedMembers,
      List blockedMembers,
      boolean homeEnabled,
      NativeHomePayload home,
      NativeCoursePreview selectedCoursePreview,
      NativeBookPreview selectedBookPreview,
      NativeHomeBook selectedBook,
      File openedBookFile,
      boolean profileEnabled,
      NativeProfile profile,
      byte[] profileAvatarBytes,
      boolean showAccountEditor,
      boolean inboxEnabled,
      InboxKind selectedInboxKind,
      List<InboxItem> inboxItems,
      String inboxNextCursor,
      InboxUnreadCounts inboxUnread,
      List<InboxItem> importantMessagePopups,
      Set<String> handledImportantMessageIds,
      List<InboxItem> campaignMessagePopups,
      Set<String> handledCampaignMessageIds,
      PopupDiagnosticSnapshot popupDiagnostics,
      boolean notificationPermissionOnboardingEnabled,
      String retainedOfflineAccountId,
      String error,
      String message) {
    // Each argument is stored without copying. A collection or array passed in stays shared with
    // the caller.
    this.isBooting = isBooting;
    this.isBusy = isBusy;
    this.isRefreshing = isRefreshing;
    this.isOfflineMode = isOfflineMode;
    this.session = session;
    this.user = user;
    this.courses = courses;
    this.selectedCourseSlug = selectedCourseSlug;
    this.course = course;
    this.expandedUnitIdByCourse = expandedUnitIdByCourse;
    this.selectedTab = selectedTab;
    this.selectedLesson = selectedLesson;
    this.showDownloads = showDownloads;
    this.openedOfflineResource = openedOfflineResource;
    this.offlineAccess = offlineAccess;
    this.offlineLessons = offlineLessons;
    this.offlineResources = offlineResources;
    this.offlineLiveRecordings = offlineLiveRecordings;
    this.liveReplayPlayback = liveReplayPlayback;
    this.pendingQuizzes = pendingQuizzes;
    this.offlineStorageBytes = offlineStorageBytes;
    this.pendingDownloadPrompt = pendingDownloadPrompt;
    this.discussionSearchQuery = discussionSearchQuery;
    this.selectedDiscussionPostId = selectedDiscussionPostId;
    this.showDiscussionComposer = showDiscussionComposer;
    this.discussionPostDrafts = discussionPostDrafts;
    this.discussionCommentDrafts = discussionCommentDrafts;
    this.discussionReplyDrafts = discussionReplyDrafts;
    this.ugcStatus = ugcStatus;
    this.showUgcTerms = showUgcTerms;
    this.ugcReportTarget = ugcReportTarget;
    this.ugcBlockTarget = ugcBlockTarget;
    this.ugcReportReason = ugcReportReason;
    this.ugcReportDetails = ugcReportDetails;
    this.showBlockedMembers = showBlockedMembers;
    this.blockedMembers = blockedMembers;
    this.homeEnabled = homeEnabled;
    this.home = home;
    this.selectedCoursePreview = selectedCoursePreview;
    this.selectedBookPreview = selectedBookPreview;
    this.selectedBook = selectedBook;
    this.openedBookFile = openedBookFile;
    this.profileEnabled = profileEnabled;
    this.profile = profile;
    this.profileAvatarBytes = profileAvatarBytes;
    this.showAccountEditor = showAccountEditor;
    this.inboxEnabled = inboxEnabled;
    this.selectedInboxKind = selectedInboxKind;
    this.inboxItems = inboxItems;
    this.inboxNextCursor = inboxNextCursor;
    this.inboxUnread = inboxUnread;
    this.importantMessagePopups = importantMessagePopups;
    this.handledImportantMessageIds = handledImportantMessageIds;
    this.campaignMessagePopups = campaignMessagePopups;
    this.handledCampaignMessageIds = handledCampaignMessageIds;
    this.popupDiagnostics = popupDiagnostics;
    this.notificationPermissionOnboardingEnabled = notificationPermissionOnboardingEnabled;
    this.retainedOfflineAccountId = retainedOfflineAccountId;
    this.error = error;
    this.message = message;
  }

  /**
   * Returns false at the first field that differs, checking fields in declaration order. Primitive
   * and enum-like fields use == or !=, and every other reference field goes through
   * ContentStatus.areEqual.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Rejects null as well as any other type, because instanceof is false for null.
    if (!(other instanceof LmsAppState)) {
      return false;
    }
    LmsAppState rhs = (LmsAppState) other;
    if (this.isBooting != rhs.isBooting) {
      return false;
    }
    if (this.isBusy != rhs.isBusy) {
      return false;
    }
    if (this.isRefreshing != rhs.isRefreshing) {
      return false;
    }
    if (this.isOfflineMode != rhs.isOfflineMode) {
      return false;
    }
    // ContentStatus.areEqual is used for every nullable or collection field. Its own rules
    // therefore decide how null and contents are treated.
    if (!ContentStatus.areEqual(this.session, rhs.session)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.user, rhs.user)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.courses, rhs.courses)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedCourseSlug, rhs.selectedCourseSlug)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.course, rhs.course)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.expandedUnitIdByCourse, rhs.expandedUnitIdByCourse)) {
      return false;
    }
    // selectedTab, ugcReportReason and selectedInboxKind are compared by reference with != rather
    // than through ContentStatus.areEqual.
    if (this.selectedTab != rhs.selectedTab) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedLesson, rhs.selectedLesson)) {
      return false;
    }
    if (this.showDownloads != rhs.showDownloads) {
      return false;
    }
    if (!ContentStatus.areEqual(this.openedOfflineResource, rhs.openedOfflineResource)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.offlineAccess, rhs.offlineAccess)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.offlineLessons, rhs.offlineLessons)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.offlineResources, rhs.offlineResources)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.offlineLiveRecordings, rhs.offlineLiveRecordings)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.liveReplayPlayback, rhs.liveReplayPlayback)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.pendingQuizzes, rhs.pendingQuizzes)) {
      return false;
    }
    // offlineStorageBytes is compared as a raw long, so it must match exactly.
    if (this.offlineStorageBytes != rhs.offlineStorageBytes) {
      return false;
    }
    if (!ContentStatus.areEqual(this.pendingDownloadPrompt, rhs.pendingDownloadPrompt)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.discussionSearchQuery, rhs.discussionSearchQuery)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedDiscussionPostId, rhs.selectedDiscussionPostId)) {
      return false;
    }
    if (this.showDiscussionComposer != rhs.showDiscussionComposer) {
      return false;
    }
    if (!ContentStatus.areEqual(this.discussionPostDrafts, rhs.discussionPostDrafts)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.discussionCommentDrafts, rhs.discussionCommentDrafts)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.discussionReplyDrafts, rhs.discussionReplyDrafts)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.ugcStatus, rhs.ugcStatus)) {
      return false;
    }
    if (this.showUgcTerms != rhs.showUgcTerms) {
      return false;
    }
    if (!ContentStatus.areEqual(this.ugcReportTarget, rhs.ugcReportTarget)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.ugcBlockTarget, rhs.ugcBlockTarget)) {
      return false;
    }
    if (this.ugcReportReason != rhs.ugcReportReason) {
      return false;
    }
    if (!ContentStatus.areEqual(this.ugcReportDetails, rhs.ugcReportDetails)) {
      return false;
    }
    if (this.showBlockedMembers != rhs.showBlockedMembers) {
      return false;
    }
    if (!ContentStatus.areEqual(this.blockedMembers, rhs.blockedMembers)) {
      return false;
    }
    if (this.homeEnabled != rhs.homeEnabled) {
      return false;
    }
    if (!ContentStatus.areEqual(this.home, rhs.home)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedCoursePreview, rhs.selectedCoursePreview)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedBookPreview, rhs.selectedBookPreview)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.selectedBook, rhs.selectedBook)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.openedBookFile, rhs.openedBookFile)) {
      return false;
    }
    if (this.profileEnabled != rhs.profileEnabled) {
      return false;
    }
    if (!ContentStatus.areEqual(this.profile, rhs.profile)) {
      return false;
    }
    // The avatar bytes go through ContentStatus.areEqual like the other reference fields, while
    // hashCode hashes their contents through Arrays.hashCode.
    if (!ContentStatus.areEqual(this.profileAvatarBytes, rhs.profileAvatarBytes)) {
      return false;
    }
    if (this.showAccountEditor != rhs.showAccountEditor) {
      return false;
    }
    if (this.inboxEnabled != rhs.inboxEnabled) {
      return false;
    }
    if (this.selectedInboxKind != rhs.selectedInboxKind) {
      return false;
    }
    if (!ContentStatus.areEqual(this.inboxItems, rhs.inboxItems)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.inboxNextCursor, rhs.inboxNextCursor)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.inboxUnread, rhs.inboxUnread)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.importantMessagePopups, rhs.importantMessagePopups)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.handledImportantMessageIds, rhs.handledImportantMessageIds)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.campaignMessagePopups, rhs.campaignMessagePopups)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.handledCampaignMessageIds, rhs.handledCampaignMessageIds)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.popupDiagnostics, rhs.popupDiagnostics)) {
      return false;
    }
    if (this.notificationPermissionOnboardingEnabled != rhs.notificationPermissionOnboardingEnabled) {
      return false;
    }
    if (!ContentStatus.areEqual(this.retainedOfflineAccountId, rhs.retainedOfflineAccountId)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.error, rhs.error)) {
      return false;
    }
    if (!ContentStatus.areEqual(this.message, rhs.message)) {
      return false;
    }
    return true;
  }

  /**
   * Combines every field with the multiply-by-31 pattern. int overflow wraps silently, so large
   * results turning negative is expected.
   */
  @Override
  public int hashCode() {
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false. Example: with
    // isBooting true and isBusy false, the first two steps give 1231, then 1231 * 31 + 1237 =
    // 39398.
    int result = this.isBooting ? 1231 : 1237;
    result = result * 31 + (this.isBusy ? 1231 : 1237);
    result = result * 31 + (this.isRefreshing ? 1231 : 1237);
    result = result * 31 + (this.isOfflineMode ? 1231 : 1237);
    // A null field contributes h, which is 0. Only the fields tested against null here may be null
    // without throwing.
    int h = 0;
    result = result * 31 + (this.session == null ? h : this.session.hashCode());
    result = result * 31 + (this.user == null ? h : this.user.hashCode());
    // courses and every other field hashed without a null test are dereferenced directly, so a
    // null there throws NullPointerException. The defaulting constructor supplies non-null values
    // for all of these except popupDiagnostics and error, which come from its arguments unless
    // their mask2 bits are set.
    result = result * 31 + this.courses.hashCode();
    result = result * 31 + this.selectedCourseSlug.hashCode();
    result = result * 31 + (this.course == null ? h : this.course.hashCode());
    result = result * 31 + this.expandedUnitIdByCourse.hashCode();
    result = result * 31 + this.selectedTab.hashCode();
    result = result * 31 + (this.selectedLesson == null ? h : this.selectedLesson.hashCode());
    result = result * 31 + (this.showDownloads ? 1231 : 1237);
    result = result * 31 + (this.openedOfflineResource == null ? h : this.openedOfflineResource.hashCode());
    result = result * 31 + this.offlineAccess.hashCode();
    result = result * 31 + this.offlineLessons.hashCode();
    result = result * 31 + this.offlineResources.hashCode();
    result = result * 31 + this.offlineLiveRecordings.hashCode();
    result = result * 31 + this.liveReplayPlayback.hashCode();
    result = result * 31 + this.pendingQuizzes.hashCode();
    // Folds the long the same way Long.hashCode does. Example: 4294967296 (2^32) gives 1 ^ 0 = 1,
    // and 5 gives 5.
    result = result * 31 + ((int) (this.offlineStorageBytes ^ (this.offlineStorageBytes >>> 32)));
    result = result * 31 + (this.pendingDownloadPrompt == null ? h : this.pendingDownloadPrompt.hashCode());
    result = result * 31 + this.discussionSearchQuery.hashCode();
    result = result * 31 + this.selectedDiscussionPostId.hashCode();
    result = result * 31 + (this.showDiscussionComposer ? 1231 : 1237);
    result = result * 31 + this.discussionPostDrafts.hashCode();
    result = result * 31 + this.discussionCommentDrafts.hashCode();
    result = result * 31 + this.discussionReplyDrafts.hashCode();
    result = result * 31 + (this.ugcStatus == null ? h : this.ugcStatus.hashCode());
    result = result * 31 + (this.showUgcTerms ? 1231 : 1237);
    result = result * 31 + (this.ugcReportTarget == null ? h : this.ugcReportTarget.hashCode());
    result = result * 31 + (this.ugcBlockTarget == null ? h : this.ugcBlockTarget.hashCode());
    result = result * 31 + this.ugcReportReason.hashCode();
    result = result * 31 + this.ugcReportDetails.hashCode();
    result = result * 31 + (this.showBlockedMembers ? 1231 : 1237);
    result = result * 31 + this.blockedMembers.hashCode();
    result = result * 31 + (this.homeEnabled ? 1231 : 1237);
    result = result * 31 + (this.home == null ? h : this.home.hashCode());
    result = result * 31 + (this.selectedCoursePreview == null ? h : this.selectedCoursePreview.hashCode());
    result = result * 31 + (this.selectedBookPreview == null ? h : this.selectedBookPreview.hashCode());
    result = result * 31 + (this.selectedBook == null ? h : this.selectedBook.hashCode());
    result = result * 31 + (this.openedBookFile == null ? h : this.openedBookFile.hashCode());
    result = result * 31 + (this.profileEnabled ? 1231 : 1237);
    result = result * 31 + (this.profile == null ? h : this.profile.hashCode());
    // Arrays.hashCode hashes the bytes themselves. Two different arrays holding the same bytes
    // therefore hash alike.
    result = result * 31 + (this.profileAvatarBytes == null ? h : Arrays.hashCode(this.profileAvatarBytes));
    result = result * 31 + (this.showAccountEditor ? 1231 : 1237);
    result = result * 31 + (this.inboxEnabled ? 1231 : 1237);
    result = result * 31 + (this.selectedInboxKind == null ? h : this.selectedInboxKind.hashCode());
    result = result * 31 + this.inboxItems.hashCode();
    // The null test is written the other way round from the other fields, but the result is the
    // same: a null cursor contributes 0.
    result = result * 31 + (this.inboxNextCursor != null ? this.inboxNextCursor.hashCode() : h);
    result = result * 31 + this.inboxUnread.hashCode();
    result = result * 31 + this.importantMessagePopups.hashCode();
    result = result * 31 + this.handledImportantMessageIds.hashCode();
    result = result * 31 + this.campaignMessagePopups.hashCode();
    result = result * 31 + this.handledCampaignMessageIds.hashCode();
    // popupDiagnostics is dereferenced without a null check. A state built with a null snapshot
    // argument and bit 0x800000 clear throws here.
    result = result * 31 + this.popupDiagnostics.hashCode();
    result = result * 31 + (this.notificationPermissionOnboardingEnabled ? 1231 : 1237);
    result = result * 31 + this.retainedOfflineAccountId.hashCode();
    result = result * 31 + this.error.hashCode();
    result = result * 31 + this.message.hashCode();
    return result;
  }

  /**
   * Prints every field in declaration order as name=value pairs. Collections and drafts appear in
   * full through their own toString, and the avatar goes through Arrays.toString.
   */
  @Override
  public String toString() {
    // Arrays.toString lists each byte value instead of the array's type and identity hash. This
    // string can grow long for large avatars or draft maps.
    return "LmsAppState(isBooting=" + this.isBooting + ", isBusy=" + this.isBusy + ", isRefreshing=" + this.isRefreshing + ", isOfflineMode=" + this.isOfflineMode + ", session=" + this.session + ", user=" + this.user + ", courses=" + this.courses + ", selectedCourseSlug=" + this.selectedCourseSlug + ", course=" + this.course + ", expandedUnitIdByCourse=" + this.expandedUnitIdByCourse + ", selectedTab=" + this.selectedTab + ", selectedLesson=" + this.selectedLesson + ", showDownloads=" + this.showDownloads + ", openedOfflineResource=" + this.openedOfflineResource + ", offlineAccess=" + this.offlineAccess + ", offlineLessons=" + this.offlineLessons + ", offlineResources=" + this.offlineResources + ", offlineLiveRecordings=" + this.offlineLiveRecordings + ", liveReplayPlayback=" + this.liveReplayPlayback + ", pendingQuizzes=" + this.pendingQuizzes + ", offlineStorageBytes=" + this.offlineStorageBytes + ", pendingDownloadPrompt=" + this.pendingDownloadPrompt + ", discussionSearchQuery=" + this.discussionSearchQuery + ", selectedDiscussionPostId=" + this.selectedDiscussionPostId + ", showDiscussionComposer=" + this.showDiscussionComposer + ", discussionPostDrafts=" + this.discussionPostDrafts + ", discussionCommentDrafts=" + this.discussionCommentDrafts + ", discussionReplyDrafts=" + this.discussionReplyDrafts + ", ugcStatus=" + this.ugcStatus + ", showUgcTerms=" + this.showUgcTerms + ", ugcReportTarget=" + this.ugcReportTarget + ", ugcBlockTarget=" + this.ugcBlockTarget + ", ugcReportReason=" + this.ugcReportReason + ", ugcReportDetails=" + this.ugcReportDetails + ", showBlockedMembers=" + this.showBlockedMembers + ", blockedMembers=" + this.blockedMembers + ", homeEnabled=" + this.homeEnabled + ", home=" + this.home + ", selectedCoursePreview=" + this.selectedCoursePreview + ", selectedBookPreview=" + this.selectedBookPreview + ", selectedBook=" + this.selectedBook + ", openedBookFile=" + this.openedBookFile + ", profileEnabled=" + this.profileEnabled + ", profile=" + this.profile + ", profileAvatarBytes=" + Arrays.toString(this.profileAvatarBytes) + ", showAccountEditor=" + this.showAccountEditor + ", inboxEnabled=" + this.inboxEnabled + ", selectedInboxKind=" + this.selectedInboxKind + ", inboxItems=" + this.inboxItems + ", inboxNextCursor=" + this.inboxNextCursor + ", inboxUnread=" + this.inboxUnread + ", importantMessagePopups=" + this.importantMessagePopups + ", handledImportantMessageIds=" + this.handledImportantMessageIds + ", campaignMessagePopups=" + this.campaignMessagePopups + ", handledCampaignMessageIds=" + this.handledCampaignMessageIds + ", popupDiagnostics=" + this.popupDiagnostics + ", notificationPermissionOnboardingEnabled=" + this.notificationPermissionOnboardingEnabled + ", retainedOfflineAccountId=" + this.retainedOfflineAccountId + ", error=" + this.error + ", message=" + this.message + ")";
  }
}
