/*
 * Shows the numbered shlok list of one pustak and opens a chosen shlok in PustakShlokActivity.
 * onCreate reads the pustak index and language code from the launching intent, binds the title,
 * and builds a PustakAdapter whose item clicks reach launchShlok through ItemClickHandler. The
 * adapter is kept in a field because onSaveInstanceState writes its state and onCreate restores it
 * when the activity is recreated. onStart fires the page's ContentTouchListener once, with a null
 * event, each time the screen becomes visible.
 */
package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ContentTouchListener;
import unnamed.DefaultItemAnimator;
import unnamed.HomeClickListener;
import unnamed.IAdapter;
import unnamed.ItemClickListener;
import unnamed.PustakAdapter;
import unnamed.ShlokDividerDecoration;
import unnamed.ShlokItem;
import unnamed.UnlockHelper;

/**
 * Lists the shloks of one pustak and opens the selected shlok.
 */
public class PustakAnukramanikaActivity extends BaseAppCompatActivity {
    /**
     * Zero-based pustak index from the intent extra, 0 when the extra is absent; it is passed on
     * unchanged to PustakShlokActivity and shifted by one only in the debug log.
     */
    public Integer pustakNumber;
    public String langSelection;
    /**
     * Assigned in onCreate; onSaveInstanceState dereferences it, so it must be set before any
     * state is saved.
     */
    public PustakAdapter adapter;

    /**
     * Forwards item clicks of the shlok list to {@link #launchShlok(View, IAdapter, ShlokItem, int)}.
     */
    public final class ItemClickHandler implements ItemClickListener<ShlokItem> {
        public PustakAnukramanikaActivity activity;

        public ItemClickHandler(PustakAnukramanikaActivity activity) {
            this.activity = activity;
        }

        /**
         * @param v             view
         * @param adapter       adapter
         * @param item          shlok item
         * @param shlokPosition shlok position
         * @return always true, the click is consumed
         */
        @Override
        public boolean onItemClick(View v, IAdapter<ShlokItem> adapter, ShlokItem item, int shlokPosition) {
            activity.launchShlok(v, adapter, item, shlokPosition);
            return true;
        }
    }

    public void launchShlok(
            View v, IAdapter<ShlokItem> adapter, ShlokItem item, int shlokPosition) {
        // Positions are zero-based, so pustak 0 and position 4 are logged as p1s5.
        appHelper.logDebug("Launch Shlok p" + (this.pustakNumber+1) + "s" + (shlokPosition+1));

        final Intent intent = new Intent(PustakAnukramanikaActivity.this,
                PustakShlokActivity.class);
        // PustakShlokActivity receives the zero-based pustak index, the adapter position as the
        // shlok number, and the language code already resolved in onCreate.
        intent.putExtra("com.garnonex.SBGitaHi4.PustakNumber", pustakNumber);
        intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", shlokPosition);
        intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        startActivity(intent);

        // Logged after startActivity, with the language name looked up for the fixed key
        // hiLangPustakButton whatever langSelection holds.
        appHelper.logPlayerEvent(analytics, pustakNumber, shlokPosition,
                "PustakAnukramanikaClicked",
                settings.getLanguageName("hiLangPustakButton"));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_anukramanika_pustak;
    }

    @Override
    public boolean shouldShowNavIcon() {
        return false;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public CharSequence getTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appHelper.logDebug("Create Pustak Anukramanika");

        UnlockHelper.Category pageType = UnlockHelper.Category.ANUKRAMANIKA;
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rootLayoutPustakAnukramanika);
        View.OnTouchListener touchListener = new ContentTouchListener(pageType);
        rootLayout.setOnTouchListener(touchListener);

        ImageButton backButton = (ImageButton) findViewById(R.id.backButtonPustakAnukramanika);
        HomeClickListener backClickListener = new HomeClickListener(this);
        backButton.setOnClickListener(backClickListener);

        Intent intent = getIntent();
        this.pustakNumber = Integer.valueOf(intent.getIntExtra("com.garnonex.SBGitaHi4.PustakNumber", 0));
        this.langSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");
        // A missing or empty language extra falls back to HiLang, so langSelection is never null
        // or empty after this point.
        if (langSelection == null || langSelection.isEmpty() || langSelection == "") {
            this.langSelection = "HiLang";
        }

        TextView titleTxt = (TextView) findViewById(R.id.titleTextViewPustakAnukramanika);
        textHelper.bindTitle(titleTxt, this.langSelection, this.pustakNumber, this);

        adapter = new PustakAdapter(this, pageType, this.pustakNumber, this.langSelection);
        // The click handler is attached before the adapter reaches the RecyclerView; on a first
        // launch savedInstanceState is null and is handed to restoreInstanceState as is.
        adapter.setOnItemClickListener(new ItemClickHandler(this));
        adapter.restoreInstanceState(savedInstanceState);
        RecyclerView shlokRecyclerView = (RecyclerView) findViewById(R.id.shlokItemsRecyclerViewPustakAnukramanika);
        shlokRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shlokRecyclerView.setItemAnimator(new DefaultItemAnimator());
        shlokRecyclerView.addItemDecoration(new ShlokDividerDecoration(this, R.drawable.divider));
        shlokRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The adapter writes its state into outState before the superclass saves its own.
        adapter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        UnlockHelper.Category pageType = UnlockHelper.Category.ANUKRAMANIKA;
        View.OnTouchListener touchListener = new ContentTouchListener(pageType);
        View rootView = findViewById(R.id.rootLayoutPustakAnukramanika);
        // A new listener is created and called directly with a null MotionEvent every time the
        // activity starts, not only on first creation.
        touchListener.onTouch(rootView, null);
    }
}
