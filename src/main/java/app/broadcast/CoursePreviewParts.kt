/*
 * Composable pieces of a course preview screen: a page header, a bottom bar with the price and a
 * call-to-action, a refresh action, dropdown option labels, an expandable chapter card and plain
 * text cards. Each one takes its data and callbacks as arguments and keeps no state, so expansion
 * and navigation stay with the caller. PreviewChapterCard reports header taps through onToggle and
 * lesson taps through onOpenLesson. Colours come from ChapterColors, whose Long values the private
 * color extension at the end of the file turns into Color by reading them as unsigned bits.
 */
@file:JvmName("CoursePreviewParts")

package app.broadcast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.r8.Bridges
import app.session.LearningViewModel
import app.session.LmsAppState
import app.session.NativeCoursePreview
import app.session.NativeCoursePreviewChapter
import app.session.NativeCoursePreviewLesson
import java.text.NumberFormat
import java.util.Locale

// Bodies of the course preview's composable lambdas (app.widgets.PageHeaderContent, A0.j0_2, A0.a_2, app.session.ScreenLambda,
// ChapterCardContent, app.ui.StringListContent, LabeledTextContent call these).

/** A page header: back button, small subtitle over the title, then the optional actions (RowScope content). */
@Composable
fun PageHeader(onBack: () -> Unit, actions: Any?, backLabel: String, subtitle: String, title: String) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back label is prefixed with a single angle quote, so backLabel "Courses" shows as "‹
        // Courses".
        TextButton(onClick = onBack, modifier = Modifier.testTag("page-back")) {
            Text("‹ $backLabel", color = ChapterColors.accent.color)
        }
        // Weight 1 gives the text column all the width the back button and the actions leave. The
        // actions therefore sit at the row's end, and a long title ellipsizes on one line.
        Column(Modifier.weight(1f)) {
            Text(subtitle, color = ChapterColors.accent.color, fontWeight = FontWeight.Bold, fontSize = 12.sp)
            Text(title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (actions != null) {
            // actions is untyped: when present, it goes through Bridges.asComposable as RowScope
            // content and is invoked inside this Row. Null draws nothing after the title.
            Bridges.asComposable<@Composable RowScope.() -> Unit>(actions)()
        }
    }
}

/**
 * The course preview's bottom bar: the price and the call-to-action button (CourseDetailLambda
 * kind 0 draws its icon and label), which opens the course's enquiry link.
 */
@Composable
fun PreviewBottomBar(course: NativeCoursePreview, uriHandler: UriHandler) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weight 1 lets the price column take the free width while the button keeps its own width.
        Column(Modifier.weight(1f)) {
            // US integer formatting groups thousands with commas, so 150000 shows as "150,000
            // MMK".
            val format = NumberFormat.getIntegerInstance(Locale.US)
            val sale = course.salePriceMmk
            // A sale price, when present, replaces the regular one even if it is 0. A sale price
            // of 0 with a regular price of 50000 gives shown 0, so no price line appears.
            val shown = sale ?: course.regularPriceMmk
            // A zero or negative price draws no price text. The access reason below still shows if
            // it is non-blank, on at most two lines.
            if (shown > 0) {
                Text(format.format(shown) + " MMK", color = ChapterColors.accent.color, fontWeight = FontWeight.Bold)
            }
            if (!course.accessReason.isNullOrBlank()) {
                Text(course.accessReason, color = ChapterColors.textSecondary.color, fontSize = 12.sp, maxLines = 2)
            }
        }
        // The button is disabled unless both the link and the CTA label are non-blank, so the
        // click never opens a null or blank link.
        val link = course.chatbotUrl
        // The suppression covers the cast of CourseDetailLambda kind 0 to the button's RowScope
        // content slot.
        @Suppress("UNCHECKED_CAST")
        Button(
            onClick = { uriHandler.openUri(link) },
            enabled = !link.isNullOrBlank() && !course.ctaLabel.isNullOrBlank(),
            modifier = Modifier.testTag("course-preview-cta"),
            colors = ButtonDefaults.buttonColors(containerColor = ChapterColors.accent.color),
            content = CourseDetailLambda(course, 0) as @Composable RowScope.() -> Unit,
        )
    }
}

/** Actions of the course preview header: reload the preview. */
@Composable
fun PreviewActions(viewModel: LearningViewModel, state: LmsAppState) {
    // The preview is read once per composition and captured by the click, which calls
    // openCoursePreview with its slug. The button is disabled while there is no preview or the
    // state is busy.
    val preview = state.selectedCoursePreview
    TextButton(
        onClick = { if (preview != null) viewModel.openCoursePreview(preview.slug) },
        enabled = preview != null && !state.isBusy,
        modifier = Modifier.testTag("course-preview-refresh"),
    ) {
        Text("Refresh", color = ChapterColors.accent.color)
    }
}

/** A course option's label in the course dropdown. */
@Composable
fun OptionLabel(text: String) {
    // One line with an ellipsis, so long course names keep the dropdown rows one line high.
    Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/**
 * A chapter of the course preview: its header toggles the lesson list; free preview lessons can be
 * opened, the others are marked locked.
 */
@Composable
fun PreviewChapterCard(
    onToggle: () -> Unit,
    expanded: Boolean,
    chapter: NativeCoursePreviewChapter,
    onOpenLesson: (NativeCoursePreviewLesson) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The whole header row toggles the chapter. Its test tag carries the chapter id, for
        // example "preview-chapter:7" for id 7.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(14.dp).testTag("preview-chapter:" + chapter.id),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text("Chapter ${chapter.number}", color = ChapterColors.textSecondary.color, fontSize = 12.sp)
                Text(chapter.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
            }
            Text(if (expanded) "▲" else "▼", color = ChapterColors.textSecondary.color)
        }
        // The summary and the lessons are composed only while the chapter is expanded, so
        // collapsing removes them from the composition.
        if (expanded) {
            if (!chapter.summary.isNullOrBlank()) {
                Text(chapter.summary, Modifier.padding(horizontal = 14.dp), color = ChapterColors.textSecondary.color, fontSize = 13.sp)
            }
            for (item in chapter.lessons) {
                // Each element of lessons must be a NativeCoursePreviewLesson; any other value
                // fails this cast and the card throws.
                val lesson = item as NativeCoursePreviewLesson
                val free = lesson.isFreePreview
                // clickable comes before padding, so the padded area can be tapped too. Because
                // enabled is the free flag, taps on locked lessons do nothing.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = free) { onOpenLesson(lesson) }
                        .padding(horizontal = 14.dp, vertical = 10.dp)
                        .testTag("preview-lesson:" + lesson.id),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(lesson.title, color = ChapterColors.textPrimary.color)
                        if (!lesson.duration.isNullOrBlank()) {
                            Text(lesson.duration, color = ChapterColors.textSecondary.color, fontSize = 12.sp)
                        }
                    }
                    // The label and colour follow the same free flag as the click: free lessons
                    // get the accent colour and locked ones the secondary text colour.
                    Text(
                        if (free) "▶ Free preview" else "🔒 Locked",
                        color = if (free) ChapterColors.accent.color else ChapterColors.textSecondary.color,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/** A bordered card's heading over a bulleted list (audience, outcomes, highlights). */
@Composable
fun StringListCard(heading: String, items: List<*>) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(heading, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
        // Each element is shown through its string form after a bullet, so a null element shows as
        // "• null".
        for (item in items) {
            Text("• $item", color = ChapterColors.textSecondary.color)
        }
    }
}

/** A bordered card's heading over one text. */
@Composable
fun LabeledText(heading: String, text: String) {
    Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(heading, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
        Text(text, color = ChapterColors.textSecondary.color)
    }
}

/**
 * The free preview lesson's details under its player (PreviewLessonContent kind 1): the course it
 * belongs to, the lesson title and its duration, in the bordered card of the other preview items.
 */
@Composable
fun PreviewLessonDetails(course: NativeCoursePreview, lesson: NativeCoursePreviewLesson) {
    // White container with a 1 dp outline border; the test tag carries the lesson id.
    Card(
        modifier = Modifier.fillMaxWidth().testTag("preview-lesson-details:" + lesson.id),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, ChapterColors.outline.color),
    ) {
        Column(Modifier.fillMaxWidth().padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(course.title, color = ChapterColors.accent.color, fontWeight = FontWeight.Bold, fontSize = 12.sp)
            Text(lesson.title, color = ChapterColors.textPrimary.color, fontWeight = FontWeight.Bold)
            // The duration line is left out when the duration is null or blank, as in the chapter
            // card's lesson rows.
            if (!lesson.duration.isNullOrBlank()) {
                Text(lesson.duration, color = ChapterColors.textSecondary.color, fontSize = 12.sp)
            }
        }
    }
}

/** ChapterColors holds packed Color values. */
private val Long.color: Color get() = Color(toULong())
