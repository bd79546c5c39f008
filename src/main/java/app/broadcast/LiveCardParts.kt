/*
 * Material3 composables that draw the contents of tabs, cards, banners, badges and list items for
 * the live, home, inbox and course preview screens. Each one takes plain model objects and lays
 * out text, images and bars without holding any state of its own. Only LiveTabs wires a click; the
 * rest leave interaction to the surrounding item. Colours come from ChapterColors' packed values
 * through the private Long.color extension, and test tags name a few elements.
 */
@file:JvmName("LiveCardParts")

package app.broadcast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.session.ActionItem
import app.session.InboxKind
import app.session.LessonStatus
import app.session.LiveSessionItem
import app.session.MediaSourceKind
import app.session.NativeCoursePreview
import app.session.NativeHomeCourse
import app.session.NativeLearningActivity
import app.session.NativeLearningActivityDay
import app.session.MemberItem
import app.session.RecordingInfo
import coil.compose.AsyncImage
import java.text.NumberFormat
import java.util.Locale

// Bodies of the composable lambdas built by the Java screens (LiveScreenKt, HomeScreenKt, the inbox and
// course preview lists): A0.i0_2, B.w0, app.bookdetail.ContentLambda, A3.M_2 and live.s6 call these.

/** The Live / Replay tabs of the live overview, each labelled with its count (A0.i0_2 kind 13). */
@Composable
fun LiveTabs(tabs: List<Triple<SectionMode, String, Int>>, selected: SectionMode, onTabSelected: (SectionMode) -> Unit) {
    // Emits one Tab per triple in list order, destructured as mode, label and count; an empty list
    // draws nothing.
    for ((tab, label, count) in tabs) {
        // The test tag lowercases the mode's name with Locale.ROOT, so the tag does not change
        // with the device locale. The label and count render as, for example, "Live (3)", bold
        // only on the selected tab.
        Tab(
            selected = tab == selected,
            onClick = { onTabSelected(tab) },
            modifier = Modifier.testTag("live-tab:" + tab.name.lowercase(Locale.ROOT)),
            text = { Text("$label ($count)", fontWeight = if (tab == selected) FontWeight.Bold else FontWeight.Normal) },
        )
    }
}

/** A finished session with a replay: title, end time and how it is watched (B.w0 kind 13). */
@Composable
fun RecordingCardBody(session: LiveSessionItem, info: RecordingInfo) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(session.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // describeEnded supplies the second line for all three ended-session bodies here, so their
        // end-time text stays alike.
        Text(LiveSessions.describeEnded(session), color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        // Picks the action line from the recording source; any source other than the three named,
        // including a missing one, reads as not available yet.
        val action = when (info.source) {
            MediaSourceKind.DRIVE -> "▶ Watch replay"
            MediaSourceKind.YOUTUBE -> "▶ Watch on YouTube"
            MediaSourceKind.EXTERNAL -> "Open recording link"
            else -> "Replay not available yet"
        }
        Text(action, color = ChapterColors.accent.color, fontWeight = FontWeight.SemiBold)
    }
}

/** A session whose replay cannot be watched (B.w0 kind 14). */
@Composable
fun RecordingUnavailableBody(session: LiveSessionItem, status: LessonStatus?) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(session.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(LiveSessions.describeEnded(session), color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        // Only a CANCELLED status gives the cancellation message; a null status or any other
        // status says that no recording is available.
        Text(
            if (status == LessonStatus.CANCELLED) "This live class was cancelled." else "No recording is available for this class.",
            color = ChapterColors.textSecondary.color,
        )
    }
}

/** A finished session whose recording is still being processed (app.bookdetail.ContentLambda kind 18). */
@Composable
fun ProcessingRecordingBody(session: LiveSessionItem) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(session.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Text(LiveSessions.describeEnded(session), color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        Text("The recording is being processed and will appear here when it is ready.", color = ChapterColors.textSecondary.color)
    }
}

/** A home banner: its image when it has one, with the title and subtitle over it (app.bookdetail.ContentLambda kind 16). */
@Composable
fun HomeBannerBody(item: ActionItem) {
    Box(Modifier.fillMaxSize()) {
        // Coil's AsyncImage is drawn only when the URL has visible characters; the text column,
        // declared after it, sits on top at the bottom left.
        if (!item.imageUrl.isNullOrBlank()) {
            AsyncImage(model = item.imageUrl, contentDescription = item.title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Column(Modifier.align(Alignment.BottomStart).padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // The title and the subtitle are each skipped when null or blank, so a banner may show
            // only its image.
            if (!item.title.isNullOrBlank()) {
                Text(item.title, color = Color.White, fontWeight = FontWeight.Bold, fontSize = 18.sp, maxLines = 2)
            }
            if (!item.subtitle.isNullOrBlank()) {
                Text(item.subtitle, color = Color.White, maxLines = 2)
            }
        }
    }
}

/**
 * A home catalogue course card (F.i_2 kind 2): cover, academy, title, subtitle, counts and an action bar
 * in the accent colour when the card opens (enrolled, or its preview is enabled), grey otherwise.
 */
@Composable
fun ColumnScope.HomeCourseBody(course: NativeHomeCourse, clickable: Boolean) {
    // A fixed 16:9 cover box with a light fill, so every card keeps the same cover height even
    // when there is no cover URL.
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color(0xFFF1F5F9))) {
        if (!course.coverImageUrl.isNullOrBlank()) {
            AsyncImage(
                model = course.coverImageUrl,
                contentDescription = course.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
    // weight(1f) needs the ColumnScope receiver; it lets this column take the height left under
    // the cover.
    Column(Modifier.fillMaxWidth().weight(1f).padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (!course.academy.isNullOrBlank()) {
            Text(course.academy, color = ChapterColors.muted.color, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        Text(course.title, color = ChapterColors.primary.color, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // Falls back to the instructor when the subtitle is blank; if both are blank, the line is
        // left out.
        val subtitle = if (!course.subtitle.isNullOrBlank()) course.subtitle else course.instructor
        if (!subtitle.isNullOrBlank()) {
            Text(subtitle, color = ChapterColors.muted.color, fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        Text("${course.chapterCount} Chapters · ${course.lessonCount} Lessons", color = ChapterColors.muted.color, fontSize = 12.sp)
        // The weighted spacer pushes the action bar to the bottom of the card, whatever the height
        // of the text above it.
        Spacer(Modifier.weight(1f))
        // Label examples: enrolled with progress 40 gives "Continue", while enrolled with null or
        // 0 gives "Start". Not enrolled but previewable uses previewCtaLabel unless it is null or
        // blank, else "View course". Anything else gives "No access".
        val action = when {
            course.isEnrolled -> if ((course.progressPercent ?: 0) > 0) "Continue" else "Start"
            course.previewEnabled -> course.previewCtaLabel?.takeIf { it.isNotBlank() } ?: "View course"
            else -> "No access"
        }
        // The bar's colour follows clickable, not the label, so the caller decides whether a given
        // label looks active.
        Box(
            Modifier.fillMaxWidth().height(38.dp).background(if (clickable) ChapterColors.primary.color else Color(0xFFF1F5F9)),
            contentAlignment = Alignment.Center,
        ) {
            Text(action, color = if (clickable) Color.White else ChapterColors.muted.color, fontWeight = FontWeight.Bold, maxLines = 1)
        }
    }
}

/**
 * The home "Learning Activities" card (app.bookdetail.ContentLambda kind 15): lessons first completed on each
 * of the last seven days, as bars under their day labels, today in the accent colour.
 */
@Composable
fun LearningActivityBody(activity: NativeLearningActivity) {
    @Suppress("UNCHECKED_CAST")
    val days = activity.days as List<NativeLearningActivityDay>
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // Any status other than exactly "available", or an empty day list, shows the fallback line
        // and returns from the column early.
        if (activity.status != "available" || days.isEmpty()) {
            Text("Learning activity is not available right now.", color = ChapterColors.textSecondary.color, fontSize = 13.sp)
            return@Column
        }
        // Totals all days and uses the singular only at exactly one: 1 gives "1 lesson completed",
        // and 0 gives "0 lessons completed".
        val total = days.sumOf { it.completedLessonCount }
        Text(
            if (total == 1) "1 lesson completed" else "$total lessons completed",
            color = ChapterColors.textPrimary.color,
            fontWeight = FontWeight.SemiBold,
        )
        // The busiest day's count, raised to at least 1 so the height division below never divides
        // by zero when every day is 0.
        val most = days.maxOf { it.completedLessonCount }.coerceAtLeast(1)
        Row(Modifier.fillMaxWidth().testTag("home-learning-activity-days"), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Bottom) {
            for (day in days) {
                // Today uses the accent colour for its count, bar and label; other days use the
                // secondary text colour.
                val color = if (day.isToday) ChapterColors.accent.color else ChapterColors.textSecondary.color
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(day.completedLessonCount.toString(), color = color, fontSize = 12.sp)
                    // Bar height is 4 + 56·count/most in whole dp. With counts 0, 2 and 5, most is
                    // 5 and the bars are 4, 26 and 60 dp; a zero day keeps the 4 dp stub in grey.
                    Box(
                        Modifier.width(18.dp)
                            .height((4 + 56 * day.completedLessonCount / most).dp)
                            .background(if (day.completedLessonCount > 0) color else Color(0xFFE2E8F0)),
                    )
                    Text(day.label, color = color, fontSize = 12.sp, fontWeight = if (day.isToday) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
    }
}

/** A class member card (app.bookdetail.ContentLambda kind 21): name, role and place, and course progress. */
@Composable
fun MemberCardBody(member: MemberItem) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(member.name, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // Joins only the non-blank role and location with a middle dot; one blank value leaves
        // just the other, and both blank drops the line.
        val about = listOf(member.role, member.location).filter { !it.isNullOrBlank() }.joinToString(" · ")
        if (about.isNotEmpty()) {
            Text(about, color = ChapterColors.textSecondary.color, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Progress is clamped to 0..100, so 130 shows a full bar and "100% complete", and -5 shows
        // an empty bar and "0% complete".
        val progress = member.progress.coerceIn(0, 100)
        // The lambda form is read by the indicator when it draws; a progress of 40 becomes 0.4f.
        LinearProgressIndicator(
            progress = { progress / 100f },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            color = ChapterColors.accent.color,
        )
        Text("$progress% complete", color = ChapterColors.textSecondary.color, fontSize = 12.sp)
    }
}

/** The empty inbox tab (app.bookdetail.ContentLambda kind 14). */
@Composable
fun InboxEmptyBody(kind: InboxKind) {
    // MESSAGE gets the messages wording; every other kind gets the notifications wording.
    Text(
        if (kind == InboxKind.MESSAGE) "No messages yet." else "No notifications yet.",
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        color = ChapterColors.textSecondary.color,
    )
}

/** The course preview's first item: cover, title, provider, size and price (B.w0 kind 8). */
@Composable
fun CoursePreviewSummary(course: NativeCoursePreview) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The cover fills the width at its own aspect ratio and is skipped when the URL is blank.
        if (!course.coverImageUrl.isNullOrBlank()) {
            AsyncImage(
                model = course.coverImageUrl,
                contentDescription = course.title + " cover",
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        Text(course.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, fontSize = 22.sp)
        if (!course.subtitle.isNullOrBlank()) {
            Text(course.subtitle, color = ChapterColors.textSecondary.color)
        }
        // Academy and instructor, with blank ones dropped, are joined with " · "; when both are
        // blank, the line is left out.
        val by = listOf(course.academy, course.instructor).filter { !it.isNullOrBlank() }.joinToString(" · ")
        if (by.isNotEmpty()) {
            Text(by, color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        }
        Text("${course.chapterCount} Chapters · ${course.lessonCount} Lessons", color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        // Locale.US grouping keeps the separators as commas on every device, so 25000 prints as
        // "25,000 MMK".
        val format = NumberFormat.getIntegerInstance(Locale.US)
        val sale = course.salePriceMmk
        // A non-null sale price wins even when it is 0. The regular price shows only when there is
        // no sale price and it is above 0; otherwise no price line appears.
        if (sale != null) {
            Text(format.format(sale) + " MMK", color = ChapterColors.accent.color, fontWeight = FontWeight.Bold)
        } else if (course.regularPriceMmk > 0) {
            Text(format.format(course.regularPriceMmk) + " MMK", color = ChapterColors.accent.color, fontWeight = FontWeight.Bold)
        }
        if (!course.accessReason.isNullOrBlank()) {
            Text(course.accessReason, color = ChapterColors.textSecondary.color, fontSize = 13.sp)
        }
    }
}

/** A bordered card's text: an optional bold heading over the text (A3.M_2: "Description" card, section titles). */
@Composable
fun CardText(heading: String?, text: String) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // With a heading, the heading is bold primary text over secondary body text; without one,
        // the text itself is shown bold, as a title.
        if (heading != null) {
            Text(heading, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
            Text(text, color = ChapterColors.textSecondary.color)
        } else {
            Text(text, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
        }
    }
}

/** An inbox button's content: its icon, described by its title, with the unread count as a badge when there is any (blocks.ComposeBlock). */
@Composable
fun NavigationButtonBody(icon: ImageVector, title: String, count: Int) {
    // The badge slot draws nothing when the count is 0 or below, leaving just the icon, and the
    // title serves as the icon's content description.
    BadgedBox(badge = { if (count > 0) Badge { Text(count.toString()) } }) {
        Icon(icon, contentDescription = title, tint = ChapterColors.accent.color)
    }
}

/** The text of a live status badge (live.s6 kind 3). */
@Composable
fun StatusBadgeText(status: String) {
    // Only "Live now", compared ignoring case, is drawn in red; every other status uses the
    // secondary colour.
    Text(
        status,
        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        color = if (status.equals("Live now", ignoreCase = true)) Color(0xFFB42318) else ChapterColors.textSecondary.color,
        fontWeight = FontWeight.SemiBold,
        fontSize = 12.sp,
    )
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
