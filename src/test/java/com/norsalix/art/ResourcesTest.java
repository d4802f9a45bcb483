/*
 * Checks that the numeric constants in LayoutResources, AppStyles and MaterialBadgeResources equal
 * the R ids the resource build gives, so code that writes these ids as numbers still finds the
 * same layouts, styles and string.
 */
package com.norsalix.art;

import static org.junit.Assert.assertEquals;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.AppStyles;
import com.ixvonix.lib.LayoutResources;
import com.ixvonix.lib.MaterialBadgeResources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /** The ids that the code writes as numbers are the ones the resource build gives. */
    @Test
    public void writtenIdsMatchTheResourceTable() {
        // Each assertion pairs a generated R constant with its written number; if the resource
        // build renumbers an entry, the pair stops matching and the test fails.
        assertEquals(R.layout.abc_action_bar_title_item, LayoutResources.abc_action_bar_title_item);
        assertEquals(R.layout.view_notification_type_text_style, LayoutResources.view_notification_type_text_style);
        assertEquals(R.style.AppTheme, AppStyles.AppTheme);
        assertEquals(R.style.showFullScreenTheme, AppStyles.showFullScreenTheme);
        assertEquals(R.string.mtrl_badge_content_description, MaterialBadgeResources.mtrl_badge_content_description);
    }
}
