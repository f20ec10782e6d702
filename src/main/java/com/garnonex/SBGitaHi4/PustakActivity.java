/*
 * Main pustak screen. It shows a RecyclerView of pustaks under a collapsing header with a title, a
 * picture, a karma-point subtitle, a restore FAB and two buttons that open karma dialogs. A tapped
 * pustak opens only if unlockHelper reports it unlocked. A pustak with exactly one shlok opens
 * PustakShlokActivity directly; any other opens PustakAnukramanikaActivity; a locked one shows a
 * toast instead. refreshData rewrites the subtitle and both titles, and runs at the end of
 * onCreate and on every onResume. The back key and onBackPressed both lead to exitPustak, which
 * checks the rate dialog and then finishes.
 */
package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import unnamed.AppHelper;
import unnamed.BackKeyUtil;
import unnamed.IconDrawable;
import unnamed.ItemClickListener;
import unnamed.LanguageDialogFragment;
import unnamed.PustakAdapter;
import unnamed.QrDialogFragment;
import unnamed.RewardDialogFragment;
import unnamed.RewardedAdDialog;
import unnamed.ShlokDividerDecoration;
import unnamed.ShlokItem;
import unnamed.DefaultItemAnimator;
import unnamed.IAdapter;
import unnamed.UnlockHelper;

public class PustakActivity extends BaseAppCompatActivity {

    public PustakAdapter pustakAdapter;
    public CollapsingToolbarLayout collapsingLayout;
    /**
     * Read from the launching Intent in onCreate, with "HiLang" as the fallback; the adapter,
     * unlock checks, labels and all forwarded Intents use it.
     */
    public String langSelection;
    /**
     * Anchor view for the toasts, the cover layout and the Play services check.
     */
    public CoordinatorLayout coordinatorLayout;

    // About dialog fragment for PA
    public LanguageDialogFragment aboutDialog;

    // QRcode dialog fragment
    public QrDialogFragment qrCodeDialog;

    /**
     * Stays null until the earn button is first pressed; onResume only calls revealIfPending on it
     * after that.
     */
    public RewardedAdDialog howEarnDialog;
    public TextView subtitleView;
    /**
     * Stays null until the use button is first pressed; onResume only refreshes it after that.
     */
    public RewardDialogFragment howUseDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pustak;
    }

    @Override
    public boolean shouldShowTitle() {
        // Hides the action bar title; the same text is shown by collapsingLayout instead.
        return false;
    }

    @Override
    public boolean shouldShowNavIcon() {
        return true;
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public CharSequence getTitleText() {
        // Built from two localized labels by getHelpUrlText. It first runs during the base
        // onCreate's toolbar setup, before initViews, which works because the base class creates
        // the helpers before setupToolbar.
        return appHelper.getHelpUrlText(this, settings.getPustakLabel2131820600(this), settings.getLabel2131820613(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base setup must run first: it creates appHelper and settings, sets the layout, and
        // finds R.id.toolbar.
        super.onCreate(savedInstanceState);
        appHelper.log("Create Pustak");

        // Binds the subtitle and collapsing layout; it has to come before setupButtons, whose
        // refreshData writes into them.
        initViews();
        appHelper.isPustakRunDue(this);
        appHelper.showInAppReview(this);
        appHelper.setDefaultsForActivity(this);

        Intent intent = getIntent();
        langSelection = intent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");

        // A null or empty extra falls back to "HiLang"; this must be settled before the adapter
        // and setupButtons read langSelection.
        if (langSelection == null || langSelection.isEmpty() || langSelection == "") {
            langSelection = "HiLang";
        }

        // create a PustakAdapter with an OnClickListener implementation
        pustakAdapter = new PustakAdapter(this, UnlockHelper.Category.PUSTAK, 0, langSelection);
        // Taps reach onPustakClicked, which decides between opening a pustak and showing the
        // locked toast.
        pustakAdapter.setOnItemClickListener(new PustakClickListener(this));
        // On a first launch the bundle is null.
        pustakAdapter.restoreInstanceState(savedInstanceState);

        RecyclerView shlokList = (RecyclerView) findViewById(R.id.pustakAnukramanikaRecyclerView);

        shlokList.setLayoutManager(new LinearLayoutManager(this));
        shlokList.setItemAnimator(new DefaultItemAnimator());
        shlokList.addItemDecoration(new ShlokDividerDecoration(this, R.drawable.horizontal_rule));

        shlokList.setAdapter(pustakAdapter);

        // Set or update header
        updateCollapsingTitle();

        // Title styles differ between the expanded and collapsed header states.
        collapsingLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // On legacy devices, both header title states get the bundled Devanagari font, matching
        // the subtitle set in initViews.
        if (appHelper.isLegacyDevice()) {
            Typeface typeface = appHelper.getFont(getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
            collapsingLayout.setCollapsedTitleTypeface(typeface);
            collapsingLayout.setExpandedTitleTypeface(typeface);
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // White icon at action bar size for the FAB; tapping the FAB shows the pustak cover layout
        // inside coordinatorLayout.
        IconDrawable settingsDrawable = new IconDrawable(this, GoogleMaterial.Icon.gmd_restore_page);
        settingsDrawable.setActionBarSize();
        settingsDrawable.setColor(Color.WHITE);

        fab.setImageDrawable(settingsDrawable);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appHelper.showPustakCoverLayout(PustakActivity.this, coordinatorLayout);
            }
        });

        // Header picture
        ImageView pictureView = (ImageView) findViewById(R.id.koanPictureView);
        // appHelper chooses which drawable heads the screen.
        int koanResId = appHelper.getPustakTitleImage(this);
        pictureView.setImageResource(koanResId);

        // Buttons
        setupButtons();
    }

    @Override
    public void refreshData() {

        Long karmaPoints = appHelper.getCurrentKarmaPoints(this);
        // The flag tells setTextStyledView whether to style the text for Devanagari or Gujarati.
        boolean devanagariOrGujarati = settings.isDevanagariOrGujaratiLang(langSelection);
        // The karma points are passed as their decimal string form.
        appHelper.setTextStyledView(this, subtitleView, karmaPoints.toString(), devanagariOrGujarati, langSelection);

        // Update toolbar and header titles
        updateToolbarTitle();
        // Does nothing until initViews has set collapsingLayout.
        updateCollapsingTitle();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; exitPustak checks the rate dialog first.
        exitPustak();
    }

    /**
     * Forwards each row tap to onPustakClicked; returning true reports the click as handled.
     */
    public final class PustakClickListener implements ItemClickListener<ShlokItem> {

        public PustakActivity activity;

        public PustakClickListener(PustakActivity anActivity) {
            activity = anActivity;
        }

        @Override
        public boolean onItemClick(View v, IAdapter<ShlokItem> adapter, ShlokItem item, int position) {
            activity.onPustakClicked(v, adapter, item, position);
            return true;
        }
    }

    public final void initViews() {
        // Binding graphical elements
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // On legacy devices, the karma subtitle gets the bundled Devanagari font.
        subtitleView = (TextView) findViewById(R.id.pustakSubtitle);
        if (appHelper.isLegacyDevice()) {
            Typeface typeface = appHelper.getFont(getAssets(), AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
            subtitleView.setTypeface(typeface);
        }
        collapsingLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
    }

    public void onPustakClicked(View v, IAdapter<ShlokItem> adapter, ShlokItem item, int position) {
        // The row position serves as the pustak index for the unlock check and for
        // createPustakIntent.
        if (unlockHelper.isUnlocked(position, langSelection, settings)) {
            // Logged one-based: position 0 logs "Show Anukramanika p1".
            appHelper.log("Show Anukramanika p" + (position + 1));
            Intent intent = createPustakIntent(position);
            startActivity(intent);
        } else {
            appHelper.showPersonalizedToast(this, coordinatorLayout);
        }
    }

    public String getLanguageTitle() {
        // Used as the value passed to setAdUnitId on both karma dialogs.
        return settings.getLabel2131820585(this);
    }

    /**
     * Expects result to hold at least two ints: the last-read pustak at index 0 and its shlok at
     * index 1. For { 2, 5 } the first log reads "p3s6".
     */
    public void onLastReadFabClick(int[] result) {
        int lastRead = result[0];
        int shlokCallback = result[1];
        appHelper.log("Last read FAB clicked p" + (lastRead + 1) + "s" + (shlokCallback + 1));
        // unlockHelper maps the stored values to the pustak and shlok actually opened, and the
        // unlock check uses that mapped pustak.
        int pustak = unlockHelper.getLastReadPustak(lastRead, appHelper, langSelection, settings);
        if (!unlockHelper.isUnlocked(pustak, langSelection, settings)) {
            appHelper.showPersonalizedToast(this, coordinatorLayout);
            appHelper.log("Last read FAB not executed " + langSelection + "_ p" + (pustak + 1) + "s" + (shlokCallback + 1));
        } else {
            // Only reached for an unlocked pustak; PustakShlokActivity is always the target here,
            // with a marker extra naming this FAB path.
            int firstShlok = unlockHelper.getLastReadShlok(pustak, shlokCallback, appHelper, langSelection, settings);
            appHelper.log("Last read FAB executed " + langSelection + "_ p" + (pustak + 1) + "s" + (firstShlok + 1));
            Intent intent = new Intent(this, PustakShlokActivity.class);
            intent.putExtra("com.garnonex.SBGitaHi4.PustakNumber", pustak);
            intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", firstShlok);
            intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", langSelection);
            intent.putExtra("com.garnonex.SBGitaHi4.LastReadPustakShlokFABClicked", "LastReadPustakShlokFABClicked");
            startActivity(intent);
        }
    }

    /**
     * The two targets differ: only the single-shlok path adds ShlokNumber 0, because
     * PustakAnukramanikaActivity lists the shloks itself.
     */
    public final Intent createPustakIntent(int pustakIndex) {
        // if this pustak is just one shlok goto PustakShlokActivity, else goto PustakAnukramanikaActivity
        Intent intent;
        // Only a count of exactly 1 goes straight to the shlok; every other count, including 0,
        // opens the list.
        if (unlockHelper.getShlokCount(pustakIndex, langSelection, settings) == 1) {
            intent = new Intent(this, PustakShlokActivity.class);
            intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", 0);
        } else {
            intent = new Intent(this, PustakAnukramanikaActivity.class);
        }
        intent.putExtra("com.garnonex.SBGitaHi4.PustakNumber", pustakIndex);
        intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", langSelection);
        return intent;
    }

    public final void exitPustak() {
        // Runs before navigateBack, so the rate check happens while this activity is still active.
        appHelper.checkRateDialog(this);
        navigateBack();
    }

    public final void updateCollapsingTitle() {
        CollapsingToolbarLayout layout = collapsingLayout;
        if (layout != null) {
            // The null check lets this run safely before initViews has bound the layout.
            layout.setTitle(getTitleText());
        }
    }

    public final void updateGpsState() {

        appHelper.log("Check GPS");
        boolean gpsState;
        // Passes in the currently stored flag and the anchor view that checkPlayServices may use.
        gpsState = appHelper.checkPlayServices(this, appHelper.isGooglePlayFeaturesEnabled(this), coordinatorLayout);
        // Both checks must pass: if Play services are available but isKitKatOrLater is false, the
        // stored flag becomes false.
        gpsState = gpsState && appHelper.isKitKatOrLater();

        // The result is stored every time, so a pass that fails the checks turns the features off.
        appHelper.setGooglePlayFeaturesEnabled(this, gpsState);
        if (gpsState) {
            appHelper.log("Enable GPS");
        } else {
            appHelper.log("Disable GPS");
        }
    }

    public final void setupButtons() {
        // Initialize ads
        appHelper.showPustakIndexNext(this);

        Button howEarnButton = (Button) findViewById(R.id.howEarnButton);
        howEarnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each press and held in howEarnDialog so onResume can
                // reach it.
                howEarnDialog = new RewardedAdDialog();
                howEarnDialog.setAdUnitId(getLanguageTitle());
                howEarnDialog.setRewardEligible(settings.isDevanagariOrGujaratiLang(langSelection));
                howEarnDialog.setGreeting(langSelection);
                howEarnDialog.show(getSupportFragmentManager(), "howEarnKarmaDialogTag");
            }
        });

        Button howUseCardSet = (Button) findViewById(R.id.howUseCardSetButton);
        howUseCardSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                howUseDialog = new RewardDialogFragment();
                howUseDialog.setAdUnitId(getLanguageTitle());
                howUseDialog.setHighlighted(settings.isDevanagariOrGujaratiLang(langSelection));
                howUseDialog.setTranslationTag(langSelection);
                howUseDialog.show(getSupportFragmentManager(), "howUseKarmaDialogTag");
            }
        });

        // wire up earn/use cards
        TextView maximizeKarmaText = (TextView) findViewById(R.id.maximizeKarmaText);
        // Picks one of three label sets: Hindi, Gujarati, or any other language.
        if (settings.isHiLang(langSelection)) {
            maximizeKarmaText.setText(settings.getLabel2131820816(this));
            howEarnButton.setText(settings.getLabel2131820818(this));
            howUseCardSet.setText(settings.getLabel2131820830(this));
        } else if (settings.isGjLang(langSelection)) {
            maximizeKarmaText.setText(settings.getLabel2131820796(this));
            howEarnButton.setText(settings.getLabel2131820797(this));
            howUseCardSet.setText(settings.getLabel2131820801(this));
        } else {
            maximizeKarmaText.setText(settings.getLabel2131820718(this));
            howEarnButton.setText(settings.getLabel2131820719(this));
            howUseCardSet.setText(settings.getLabel2131820720(this));
        }
        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pustak, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent;

        switch (id) {
            case R.id.action_pa_qrcode:
                appHelper.log("Pustak QRCode");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.QRCODE, langSelection);
                qrCodeDialog = new QrDialogFragment();
                // The dialog is skipped when the activity is finishing.
                if (!isFinishing()) qrCodeDialog.show(getSupportFragmentManager(), "qrcodedialog");
                return true;

            case R.id.action_pa_feedback:
                appHelper.log("Pustak Feedback");
                appHelper.openFeedbackEmail(this, langSelection);
                return true;

            case R.id.action_pa_language:
                appHelper.log("Pustak Change Lang");
                intent = new Intent(this, LangSelectActivity.class);
                startActivity(intent);
                // Finishes this screen after starting language selection, so it is not left
                // underneath.
                navigateBack();
                return true;

            case R.id.action_pa_samayojan:
                appHelper.log("Pustak Samayojan");
                intent = new Intent(this, SamayojanPreferenceActivity.class);
                startActivity(intent);
                return true;

            case R.id.action_pa_about:
                appHelper.log("Pustak About");
                Bundle args = new Bundle();
                // The about dialog reads the current language from its arguments bundle.
                args.putString("com.garnonex.SBGitaHi4.LangSelection", langSelection);
                aboutDialog = new LanguageDialogFragment();
                aboutDialog.setArguments(args);
                if (!isFinishing()) aboutDialog.show(getSupportFragmentManager(), "aboutdialog");
                return true;

            case R.id.action_pa_nc:
                appHelper.log("Pustak Examplecom URL Clicked");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131821036(this)));
                startActivity(intent);
                return true;

            case R.id.action_pa_website:
                appHelper.log("Pustak Website");
                appHelper.openUrl(this, settings.getLabel2131821128(this));
                return true;

            case R.id.action_pa_ssb:
                appHelper.log("Pustak SSB URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, langSelection);
                // Builds the link as a prefix label, an inline JSON object, then a suffix label.
                // The middle part is fixed to {"l":"HiLang","p":"0","s":"0"} whatever
                // langSelection holds.
                String shivUri = settings.getLabel2131821051(this)
                        + "{\"l\":\"" + "HiLang" + "\""
                        + ",\"p\":\"0\""
                        + ",\"s\":\"0\"}"
                        + settings.getLabel2131821060(this);
                appHelper.logDebug("Shiv uri = " + shivUri);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(shivUri));
                startActivity(intent);
                return true;

            case R.id.action_pa_shc:
                appHelper.log("Pustak SHC URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, langSelection);
                // Same shape as the previous link, with a different prefix label and the same
                // fixed JSON and suffix.
                String hanumanUri = settings.getLabel2131821058(this)
                        + "{\"l\":\"" + "HiLang" + "\""
                        + ",\"p\":\"0\""
                        + ",\"s\":\"0\"}"
                        + settings.getLabel2131821060(this);
                appHelper.logDebug("Hanuman uri = " + hanumanUri);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(hanumanUri));
                startActivity(intent);
                return true;

            case R.id.action_pa_srb:
                appHelper.log("Pustak SRB URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, langSelection);
                // Same shape again, but the JSON sets "p" to "4" and adds an "an" field:
                // {"l":"HiLang","p":"4","s":"0","an":"0"}.
                String ramUri = settings.getLabel2131821050(this)
                        + "{\"l\":\"" + "HiLang" + "\""
                        + ",\"p\":\"4\""
                        + ",\"s\":\"0\""
                        + ",\"an\":\"0\"}"
                        + settings.getLabel2131821060(this);
                appHelper.logDebug("Ram uri = " + ramUri);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ramUri));
                startActivity(intent);
                return true;

            case R.id.action_pa_twitter:
                appHelper.log("Pustak Twitter");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131821124(this)));
                startActivity(intent);
                return true;

            case R.id.action_pa_fb:
                appHelper.log("Pustak FB");
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131820749(this)));
                startActivity(intent);
                return true;

            case R.id.action_pa_share_app:
                appHelper.log("Pustak ShareApp");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, langSelection);
                // The share chooser only opens when the activity is not finishing; the item counts
                // as handled either way.
                if (!isFinishing()) {
                    String appUrlText = settings.getLabel2131820841(this);
                    // The default text label and the link from getBitlyUrl(0, 0) are used for
                    // every language except these overrides.
                    String shareLink = settings.getBitlyUrl(0, 0);
                    // English replaces only the text; Gujarati replaces both the text and the
                    // link, using getHelpUrl.
                    if (settings.isEnLang(langSelection)) {
                        appUrlText = settings.getLabel2131820731(this);
                    } else if (settings.isGjLang(langSelection)) {
                        appUrlText = settings.getLabel2131820804(this);
                        shareLink = settings.getHelpUrl();
                    }
                    // The text and the link are joined by one space and sent as plain text.
                    String linkUrlText = appUrlText + " " + shareLink;

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, linkUrlText);
                    sendIntent.setType("text/plain");
                    intent = Intent.createChooser(sendIntent, this.getResources().getText(R.string.send_app));
                    startActivity(intent);
                }
                return true;
            default:
                break;
        }
        // Ids not matched above fall through to the framework handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        appHelper.log("Resume Pustak");

        // Update GPS state
        updateGpsState();

        // Track screen
        appHelper.checkPendingFcm(this, "PA");

        // Update subtitle and titles
        refreshData();

        if (howEarnDialog != null) {
            howEarnDialog.revealIfPending();
        }

        if (howUseDialog != null) {
            howUseDialog.refreshIfNeeded();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the adapter state into the bundle that onCreate later passes to
        // restoreInstanceState.
        pustakAdapter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    //  ===== Key events =====
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BackKeyUtil decides whether this key event counts as back; if it does, it takes the
        // exitPustak path.
        boolean handled = BackKeyUtil.isBackKey(keyCode, event);
        if (handled) {
            onBackPressed();
        }
        // The superclass result is returned whether or not the back handling ran.
        return super.onKeyDown(keyCode, event);
    }
}
