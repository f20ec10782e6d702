/*
 * Walks the Pustak path. With the EULA accepted, the language screen's Hindi Pustak button opens
 * PustakActivity. A row there opens the pustak's index, or opens the text directly when the pustak
 * has only one. assertOpensText checks that a PustakShlokActivity launch carries the pustak, text
 * and language extras. A locked pustak is reached by calling the click listener with a position
 * past the list. The FAB reads the last-read key saved through AppHelper.
 */
package com.garnonex.SBGitaHi4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHelper;

/** Jobs 7 and 8: the Pustak list (PustakActivity) and a pustak's index (PustakAnukramanikaActivity). */
@RunWith(RobolectricTestRunner.class)
public class PustakPathTest {
    /**
     * Every intent extra key is this prefix plus a suffix.
     */
    private static final String X = "com.garnonex.SBGitaHi4.";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHelper.getInstance().putBoolPref(app, "eula.accepted", true);
    }

    /** The language screen's Hindi Pustak button, with the EULA accepted, opens the pustak list. */
    private PustakActivity openPustaks() {
        LangSelectActivity lang = Robolectric.buildActivity(LangSelectActivity.class).setup().get();
        lang.findViewById(R.id.hiLangPustakButton).performClick();
        Intent next = shadowOf(lang).getNextStartedActivity();
        assertEquals(PustakActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PustakActivity.class, next).setup().get();
    }

    private static void assertOpensText(Intent started, int pustak, int shlok) {
        assertEquals(PustakShlokActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pustak, started.getIntExtra(X + "PustakNumber", -1));
        assertEquals(shlok, started.getIntExtra(X + "ShlokNumber", -1));
        assertEquals("HiLang", started.getStringExtra(X + "LangSelection"));
    }

    @Test
    public void multiTextPustakOpensItsIndexAndTheIndexOpensAText() {
        PustakActivity list = openPustaks();
        RecyclerView rows = list.findViewById(R.id.pustakAnukramanikaRecyclerView);
        // The row count and the first title must match the localized name array for "HiLang".
        String[] names = list.settings.getLangArrayFor(list.getResources(), "HiLang");
        assertEquals(names.length, rows.getChildCount());
        assertEquals(names[0], ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // pustak 1 holds 19 texts
        rows.getChildAt(0).performClick();
        Intent index = shadowOf(list).getNextStartedActivity();
        assertEquals(PustakAnukramanikaActivity.class.getName(), index.getComponent().getClassName());
        assertEquals(0, index.getIntExtra(X + "PustakNumber", -1));
        assertEquals("HiLang", index.getStringExtra(X + "LangSelection"));

        // Built from the recorded intent, so the index sees exactly the extras the list sent.
        PustakAnukramanikaActivity texts = Robolectric.buildActivity(PustakAnukramanikaActivity.class, index).setup().get();
        RecyclerView textRows = texts.findViewById(R.id.shlokItemsRecyclerViewPustakAnukramanika);
        assertEquals(19, textRows.getChildCount());
        // Row 3 opens text 3: the row position passes through unchanged.
        textRows.getChildAt(3).performClick();
        assertOpensText(shadowOf(texts).getNextStartedActivity(), 0, 3);
    }

    @Test
    public void singleTextPustakOpensItsTextDirectly() {
        PustakActivity list = openPustaks();
        RecyclerView rows = list.findViewById(R.id.pustakAnukramanikaRecyclerView);
        // pustak 2 holds one text
        rows.getChildAt(1).performClick();
        // The second row, pustak 1, skips the index and opens text 0.
        assertOpensText(shadowOf(list).getNextStartedActivity(), 1, 0);
    }

    @Test
    public void lockedPustakShowsANoticeAndOpensNothing() {
        PustakActivity list = openPustaks();
        // Counting the children first lets the notice be found as the one view added after them.
        int childrenBefore = list.coordinatorLayout.getChildCount();
        // past the last pustak that has texts in Hindi
        list.new PustakClickListener(list).onItemClick(null, list.pustakAdapter, null, 21);

        assertNull(shadowOf(list).getNextStartedActivity());
        // Exactly one view, the notice, is added to the coordinator.
        assertEquals(childrenBefore + 1, list.coordinatorLayout.getChildCount());
        View notice = list.coordinatorLayout.getChildAt(childrenBefore);
        assertEquals(list.settings.getLabel2131820620(list), ((TextView) notice).getText().toString());
    }

    @Test
    public void fabReopensTheLastReadText() {
        PustakActivity list = openPustaks();
        // getPsKey turns pustak 3, text 2 into the last-read key; the FAB should open that text
        // with its marker extra.
        AppHelper.getInstance().saveLastReadPustakShlok(list, list.settings.getPsKey(3, 2));
        list.findViewById(R.id.fab).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertOpensText(opened, 3, 2);
        assertEquals("LastReadPustakShlokFABClicked", opened.getStringExtra(X + "LastReadPustakShlokFABClicked"));
    }
}
