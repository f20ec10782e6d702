/*
 * Lists the shloks of one adhyay and opens the one the user taps. The adhyay number and language
 * come from the launching Intent's extras, with defaults of 0 and "HiLang". The AdhyayAdapter
 * feeds a RecyclerView, and its row clicks reach openShlok through ShlokClickListener. openShlok
 * starts ShlokActivity with the adhyay, the zero-based row position as the shlok number, and the
 * language, then logs an analytics event. The adapter's state is restored from the saved bundle in
 * onCreate and written back to it in onSaveInstanceState.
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

import unnamed.AdhyayAdapter;
import unnamed.AppHelper;
import unnamed.ContentTouchListener;
import unnamed.HomeClickListener;
import unnamed.ItemClickListener;
import unnamed.ShlokDividerDecoration;
import unnamed.DefaultItemAnimator;
import unnamed.IAdapter;
import unnamed.VerseAdapter;

/**
 * Anukramanika screen - lists the shloks of an adhyay; tapping one opens it in ShlokActivity.
 */
public class AnukramanikaActivity extends BaseAppCompatActivity {

    /**
     * Zero-based adhyay index: log lines add 1 to it, so adhyay 2 at row 4 logs "Launch Shlok
     * a3s5".
     */
    public Integer adhyayNumber;
    public String langSelection;
    /**
     * Kept as a field so onSaveInstanceState can reach the same adapter that onCreate built.
     */
    public AdhyayAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_anukramanika;
    }

    @Override
    public int getToolbarId() {
        // Returning 0 makes the base setupToolbar look up id 0; when that lookup gives null, every
        // toolbar step there is skipped.
        return 0;
    }

    @Override
    public CharSequence getTitleText() {
        // The base class only applies this title to a toolbar it found, so null is never set as a
        // title here.
        return null;
    }

    /**
     * Forwards each row tap to openShlok; returning true reports the click as handled.
     */
    public final class ShlokClickListener implements ItemClickListener<VerseAdapter> {

        public AnukramanikaActivity activity;

        public ShlokClickListener(AnukramanikaActivity anActivity) {
            activity = anActivity;
        }

        @Override
        public boolean onItemClick(View v, IAdapter<VerseAdapter> adapter, VerseAdapter item, int position) {
            // The VerseAdapter item is passed through, but openShlok only uses the position to
            // pick the shlok.
            activity.openShlok(v, adapter, item, position);
            return true;
        }
    }

    public void openShlok(View v, IAdapter<VerseAdapter> adapter, VerseAdapter item, int position) {
        appHelper.log("Launch Shlok a" + (adhyayNumber + 1) + "s" + (position + 1));

        Intent shlokActivity = new Intent(this, ShlokActivity.class);
        shlokActivity.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", adhyayNumber);
        // The row position goes out as-is, so the first row opens shlok 0.
        shlokActivity.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", position);
        shlokActivity.putExtra("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        // Marker extra whose value names this launch path, sent alongside the adhyay, shlok and
        // language.
        shlokActivity.putExtra("com.garnonex.SBGitaHi4.AnukramanikaClicked", "AnukramanikaClicked");
        startActivity(shlokActivity);

        // Logged after startActivity, with the language converted to its display name by settings.
        appHelper.logDetailsEvent(analytics, adhyayNumber, position,
                "AnukramanikaClicked", settings.getLanguageName(langSelection));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The base onCreate sets up the helpers, sets the layout and finds the toolbar first, so
        // appHelper, textHelper and findViewById are all usable from here on.
        super.onCreate(savedInstanceState);
        appHelper.log("Create Anukramanika");

        AppHelper.ScreenType viewType =  AppHelper.ScreenType.ANUKRAMANIKA;

        RelativeLayout card = (RelativeLayout) findViewById(R.id.cardAnukramanika);
        card.setOnTouchListener(new ContentTouchListener(viewType));

        ImageButton home = (ImageButton) findViewById(R.id.imageButtonHome);
        home.setOnClickListener(new HomeClickListener(this));

        // read which adhyay and language this activity was launched for
        Intent thisIntent = getIntent();
        Integer defaultValue = 0;

        // A launch without this extra falls back to adhyay 0.
        adhyayNumber = thisIntent.getIntExtra("com.garnonex.SBGitaHi4.AdhyayNumber", defaultValue);
        langSelection = thisIntent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");

        // A missing or empty language extra falls back to "HiLang", so the header, adapter and
        // ShlokActivity always get a language.
        if (langSelection == null || langSelection.isEmpty() || langSelection == "") {
            langSelection = "HiLang";
        }

        TextView adhyayHeaderView = (TextView) findViewById(R.id.adhyayHeader);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        textHelper.showAdhyayHeader(adhyayHeaderView,subtitleView,langSelection,adhyayNumber,this);

        adapter = new AdhyayAdapter(this, viewType, adhyayNumber, langSelection);
        adapter.setOnItemClickListener(new ShlokClickListener(this));
        // Runs after the click listener is attached; on a first launch savedInstanceState is null.
        adapter.restoreInstanceState(savedInstanceState);

        RecyclerView shlokList = (RecyclerView) findViewById(R.id.anukramanikaLinearLayout);
        shlokList.setLayoutManager(new LinearLayoutManager(this));
        shlokList.setItemAnimator(new DefaultItemAnimator());
        shlokList.addItemDecoration(new ShlokDividerDecoration(this,R.drawable.horizontal_rule));
        shlokList.setAdapter(adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the adapter state into the bundle that a later onCreate hands to
        // restoreInstanceState.
        adapter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        ContentTouchListener touchListener = new ContentTouchListener(AppHelper.ScreenType.ANUKRAMANIKA);
        // Calls the listener's onTouch directly with a null MotionEvent, so its handling for this
        // screen runs each time the activity starts, without any real touch.
        touchListener.onTouch(findViewById(R.id.cardAnukramanika), null);
    }

}
