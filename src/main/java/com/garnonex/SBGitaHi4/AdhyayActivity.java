/*
 * Shows the chapter list of a localized text reader and keeps a drawer of bookmarked verses in
 * sync with a view model. onCreate resolves the language from the launching intent, then builds
 * the list adapter, list, view model observer, toolbar, floating button and karma buttons, in that
 * order. Each onResume reloads the bookmarks, and the observer rebuilds the drawer group. Drawer
 * clicks map item identifiers back to positions in the sorted bookmark list to open a verse
 * screen. Menu actions log an event and then open dialogs, external links, sharing or other
 * activities.
 */
package com.garnonex.SBGitaHi4;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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
import com.google.firebase.perf.metrics.Trace;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

import unnamed.AdhyayViewModel;
import unnamed.AdhyayAdapter;
import unnamed.AppHelper;
import unnamed.DebugDialogFragment;
import unnamed.DefaultItemAnimator;
import unnamed.ExpandableItem;
import unnamed.FirebasePerformance;
import unnamed.IAdapter;
import unnamed.IDrawerItem;
import unnamed.IconDrawable;
import unnamed.ItemClickListener;
import unnamed.LanguageDialogFragment;
import unnamed.Observer;
import unnamed.QrDialogFragment;
import unnamed.RewardDialogFragment;
import unnamed.RewardedAdDialog;
import unnamed.ShlokDividerDecoration;
import unnamed.ShlokPosition;
import unnamed.SunItem;
import unnamed.VerseAdapter;
import unnamed.ViewModelProvider;

/**
 * Hooks into the base drawer activity through its overridden callbacks, so the base class decides
 * when these are invoked.
 */
public class AdhyayActivity extends BaseDrawerAppCompatActivity {

    public AdhyayAdapter adapter;
    public CoordinatorLayout coordinatorLayout;
    public TextView headingText;
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * Both dialog fields keep the last dialog created by their button so onResume can ask it to
     * reveal or refresh pending state; they stay null until the first click.
     */
    public RewardedAdDialog karmaEarnDialog;
    public RewardDialogFragment karmaUseDialog;
    /**
     * Raw value of the pustak-detail intent extra; null when the screen was opened any other way.
     */
    public String pustakShlokDetailClicked;
    public DebugDialogFragment debugDialog;
    public QrDialogFragment qrDialog;
    public LanguageDialogFragment aboutDialog;
    /**
     * Language code passed to the adapter, dialogs and launched activities; defaults to HiLang in
     * onCreate.
     */
    public String lang;
    /**
     * Bookmarks sorted by sort key; index i matches drawer identifier 1000 + i, which the drawer
     * click listener relies on.
     */
    public ArrayList shloks;
    public AdhyayViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_adhyay;
    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    @Override
    public boolean shouldShowNavIcon() { return false; }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public DrawerBuilder configureDrawer(DrawerBuilder builder) {
        return builder;
    }

    /**
     * Offers the rating dialog only when the screen was not reached from the pustak detail button,
     * then navigates back in either case.
     */
    @Override
    public void onDrawerBackPressed() {
        if (isNotFromPustakDetail()) {
            appHelper.checkRateDialog(this);
        }
        navigateBack();
    }

    @Override
    public boolean hasDrawerBackAction() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order below matters: views are bound before anything writes to them, and lang is
        // resolved before the adapter and buttons, which read it.
        appHelper.logEvent("Create Adhyay");

        bindViews();
        appHelper.isAdhyayRunDue(this);
        appHelper.setDefaultsForActivity(this);
        appHelper.showShlokIndexNext(this);

        Intent providedIntent = getIntent();
        lang = providedIntent.getStringExtra("com.garnonex.SBGitaHi4.LangSelection");
        // A missing or empty language extra falls back to HiLang, so later code never sees a null
        // lang.
        if (lang == null || lang.isEmpty() || lang == "") {
            lang = "HiLang";
        }
        pustakShlokDetailClicked = providedIntent.getStringExtra("com.garnonex.SBGitaHi4.PustakShlokDetailButtonClicked");

        // The adapter must exist before setupList attaches it to the RecyclerView.
        setupAdapter(savedInstanceState);
        setupList();
        setupViewModel();

        updateTitle();

        setupCollapsingToolbar();
        setupFab();

        ImageView backgroundImage = (ImageView) findViewById(R.id.header);
        // The header image comes from the helper rather than a fixed resource.
        backgroundImage.setImageResource(appHelper.getAdhyayTitleImage(this));

        // setupButtons ends with refreshData, which needs headingText and collapsingToolbar from
        // bindViews.
        setupButtons();
    }

    /**
     * Routes a tapped chapter row to openAnukramanika, passing the row position through as the
     * chapter number; returning true marks the click as handled.
     */
    public final class AdhyayItemClickListener implements ItemClickListener<VerseAdapter> {
        public AdhyayActivity activity;

        public AdhyayItemClickListener(AdhyayActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onItemClick(View v, IAdapter<VerseAdapter> adapter, VerseAdapter item, int position) {
            activity.openAnukramanika(v, adapter, item, position);
            return true;
        }
    }

    /**
     * Caches the heading, coordinator and toolbar views; on legacy devices the heading gets a
     * bundled Devanagari font.
     */
    public final void bindViews() {
        coordinatorLayout = findViewById(R.id.coordinator_layout_adhyay);
        headingText = (TextView) findViewById(R.id.fab_msg_text_adhyay);
        if (appHelper.isLegacyDevice()) {
            Typeface hindiFontTypeFace = appHelper.getFont(
                    this.getAssets(),
                    AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR
            );
            headingText.setTypeface(hindiFontTypeFace);
        }
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
    }

    /**
     * Restores adapter state from the saved bundle so list state survives recreation;
     * onSaveInstanceState writes the matching state.
     */
    private void setupAdapter(Bundle savedInstanceState) {
        adapter = new AdhyayAdapter(this, AppHelper.ScreenType.ADHYAY, 0, lang);
        adapter.setOnItemClickListener(new AdhyayItemClickListener(this));
        adapter.restoreInstanceState(savedInstanceState);
    }

    /**
     * Vertical list with the default animator and a solid-line divider between rows.
     */
    private void setupList() {
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_adhyay);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(new DefaultItemAnimator());
        list.addItemDecoration(new ShlokDividerDecoration(
                this, R.drawable.horizontal_divider_solid_line
        ));
        list.setAdapter(adapter);
    }

    private void setupViewModel() {
        // The performance trace wraps only the view model lookup and the observer registration.
        Trace myTrace = FirebasePerformance.getInstance().newTrace("PCVM_CT");
        myTrace.start();

        viewModel = new ViewModelProvider(this).get(AdhyayViewModel.class);
        // Each emission of the bookmark set clears the drawer and rebuilds the single bookmark
        // group from scratch, so repeated emissions never duplicate items.
        viewModel.getShloksLiveData().observe(this, new Observer<HashSet<ShlokPosition>>() {
            @Override
            public void onChanged(HashSet<ShlokPosition> shlokSet) {
                drawer.removeAllItems();

                // Group header with fixed identifier 1, outside the 1000–1700 range the click
                // listener acts on, so tapping it opens no verse.
                ExpandableItem prashthChinh = new ExpandableItem();
                prashthChinh.setName(settings.getLabelForLang(AdhyayActivity.this, lang));
                prashthChinh.setIcon(GoogleMaterial.Icon.gmd_bookmark);
                prashthChinh.setIdentifier(1L);
                prashthChinh.setSelectable(false);
                prashthChinh.setup();

                // Legacy devices get the Devanagari font; otherwise Gujarati legacy devices get
                // the Gujarati font; other devices keep the default.
                if (appHelper.isLegacyDevice()) {
                    Typeface typeface = appHelper.getFont(
                            AdhyayActivity.this.getAssets(),
                            AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
                    prashthChinh.setTypeface(typeface);
                } else
                if (appHelper.isGujaratiLegacyDevice()) {
                    prashthChinh.setTypeface(appHelper.getGujaratiFont(
                            AdhyayActivity.this.getAssets()
                    ));
                }

                // A non-empty set is sorted and turned into one sub-item per bookmark; an empty
                // set shows a single disabled placeholder instead.
                if (shlokSet.size() > 0) {
                    shloks = new ArrayList<>(shlokSet);
                    // Orders ascending by getSortKey, comparing with explicit branches; equal keys
                    // return 0.
                    Collections.sort(shloks, new Comparator() {
                        @Override
                        public int compare(Object shlok1, Object shlok2) {
                            if (((ShlokPosition) shlok1).getSortKey() < ((ShlokPosition) shlok2).getSortKey()) {
                                return -1;
                            }
                            if (((ShlokPosition) shlok1).getSortKey() > ((ShlokPosition) shlok2).getSortKey()) {
                                return 1;
                            }
                            return 0;
                        }
                    });
                    // Bookmarked shloks get drawer identifiers counting up from 1000
                    int identifier = 1000;
                    for (ShlokPosition shlok : (ArrayList<ShlokPosition>) shloks) {
                        // Positions are stored zero-based; adding 1 gives the displayed numbers,
                        // e.g. adhyay 0 and shlok 4 become "1-5".
                        int a = shlok.getAdhyay() + 1;
                        int s = shlok.getShlok() + 1;
                        String shlPos = a + "-" + s;
                        String shlTxt;
                        if (settings.isGjLang(lang)) {
                            shlTxt = settings.toGujaratiDigits(shlPos);
                        } else {
                            shlTxt = settings.toDevanagariDigits(shlPos);
                        }
                        // The label shows the position in native digits first, then the Latin
                        // form, e.g. the Devanagari form of "1-5" followed by " / 1-5".
                        String prashthChinhString = shlTxt + " / " + shlPos;

                        SunItem shlokItem = new SunItem();
                        shlokItem.setName(prashthChinhString);
                        shlokItem.setIcon(GoogleMaterial.Icon.gmd_wb_sunny);
                        // Identifier grows by one per item in sorted order, so the third bookmark
                        // gets 1002 and maps back to shloks.get(2).
                        shlokItem.setIdentifier(identifier);
                        shlokItem.setSelectable(false);
                        if (appHelper.isLegacyDevice()) {
                            Typeface typeface = appHelper.getFont(
                                    AdhyayActivity.this.getAssets(),
                                    AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR);
                            shlokItem.setTypeface(typeface);
                        }
                        prashthChinh.addSubItems(shlokItem);

                        identifier++;
                    }
                } else {
                    // Placeholder uses identifier 2 and is disabled, so it cannot trigger the
                    // bookmark click path.
                    IDrawerItem[] placeholderSunItems = new IDrawerItem[1];
                    SunItem placeholderSunItem = new SunItem();
                    placeholderSunItem.setName(settings.getLabel2131820721(AdhyayActivity.this));
                    placeholderSunItem.setDescription(settings.getLabel2131820722(AdhyayActivity.this));
                    placeholderSunItem.setIconRes(R.drawable.open_book);
                    placeholderSunItem.setIdentifier(2L);
                    placeholderSunItem.setSelectable(false);
                    placeholderSunItem.setEnabled(false);
                    placeholderSunItems[0] = placeholderSunItem;
                    prashthChinh.addSubItems(placeholderSunItems);
                }
                // The group is re-added after the rebuild and the drawer adapter is told to redraw
                // the changed items.
                drawer.addItems(prashthChinh);
                drawer.getAdapter().notifyDataSetChanged();
            }
        });

        myTrace.stop();
    }

    private void setupCollapsingToolbar() {
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        if (appHelper.isLegacyDevice()) {
            Typeface typeface = appHelper.getFont(
                    this.getAssets(),
                    AppHelper.FontFamily.NOTOSANSDEVANAGARIREGULAR
            );
            collapsingToolbar.setCollapsedTitleTypeface(typeface);
            collapsingToolbar.setExpandedTitleTypeface(typeface);
        }
    }

    /**
     * The floating button gets a white action-bar-sized restore icon; tapping it asks the helper
     * to show the cover shlok layout inside the coordinator.
     */
    private void setupFab() {
        FloatingActionButton fabRestore = (FloatingActionButton) findViewById(R.id.fab_restore_adhyay);
        IconDrawable restoreIcon = new IconDrawable(
                this,
                GoogleMaterial.Icon.gmd_restore_page
        );
        restoreIcon.setActionBarSize();
        restoreIcon.setColor(Color.WHITE);
        fabRestore.setImageDrawable(restoreIcon);

        fabRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appHelper.showCoverShlokLayout(AdhyayActivity.this, coordinatorLayout);
            }
        });
    }

    /**
     * Wires the two karma buttons to dialogs, sets localized texts, then refreshes the karma count
     * and title.
     */
    public final void setupButtons() {
        appHelper.showInAppReview(this);

        Button karmaEarnButton = (Button) findViewById(R.id.karma_earn_button_adhyay);
        karmaEarnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                karmaEarnDialog = new RewardedAdDialog();
                karmaEarnDialog.setAdUnitId(getLocaleCode());
                // Reward eligibility and highlighting are true only for Devanagari or Gujarati
                // languages; both dialogs get the locale code as their ad unit id.
                karmaEarnDialog.setRewardEligible(settings.isDevanagariOrGujaratiLang(lang));
                karmaEarnDialog.setGreeting(lang);
                karmaEarnDialog.show(getSupportFragmentManager(), "howEarnKarmaDialogTag");
            }
        });

        Button karmaUseButton = (Button) findViewById(R.id.karma_use_button_adhyay);
        karmaUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                karmaUseDialog = new RewardDialogFragment();
                karmaUseDialog.setAdUnitId(getLocaleCode());
                karmaUseDialog.setHighlighted(settings.isDevanagariOrGujaratiLang(lang));
                karmaUseDialog.setTranslationTag(lang);
                karmaUseDialog.show(getSupportFragmentManager(), "howUseKarmaDialogTag");
            }
        });

        TextView adhyayHeading = (TextView) findViewById(R.id.adhyay_mul_text);
        // Hindi and Gujarati each have their own label set; any other language uses the third set.
        if (settings.isHiLang(lang)) {
            adhyayHeading.setText(settings.getLabel2131820816(this));
            karmaEarnButton.setText(settings.getLabel2131820818(this));
            karmaUseButton.setText(settings.getLabel2131820830(this));
        } else
        if (settings.isGjLang(lang)) {
            adhyayHeading.setText(settings.getLabel2131820796(this));
            karmaEarnButton.setText(settings.getLabel2131820797(this));
            karmaUseButton.setText(settings.getLabel2131820801(this));
        } else {
            adhyayHeading.setText(settings.getLabel2131820718(this));
            karmaEarnButton.setText(settings.getLabel2131820719(this));
            karmaUseButton.setText(settings.getLabel2131820720(this));
        }

        refreshData();
    }

    /**
     * Adapter state is written before the superclass saves, mirroring the restore in setupAdapter.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        adapter.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();

        appHelper.logEvent("Resume Adhyay");

        // Reloading here makes the observer rebuild the drawer with bookmarks changed on other
        // screens.
        viewModel.loadShloks();

        // The Play services check runs on every resume and stores its result for later checks.
        checkGpsStatus();
        appHelper.checkPendingFcm(this, "AA");

        refreshData();

        // Only dialogs that were already opened once are asked to reveal or refresh pending state.
        if (karmaEarnDialog != null) {
            karmaEarnDialog.revealIfPending();
        }

        if (karmaUseDialog != null) {
            karmaUseDialog.refreshIfNeeded();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each case logs an event first and returns true when handled; unknown ids fall through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.feedback:
                appHelper.logEvent("Adhyay Feedback");
                appHelper.openFeedbackEmail(this, lang);
                return true;
            case R.id.debug:
                debugDialog = new DebugDialogFragment();
                // Dialogs are only shown while the activity is not finishing.
                if (!isFinishing()) {
                    debugDialog.show(getSupportFragmentManager(), "debugdialog");
                }
                return true;
            case R.id.shsrb_url:
                appHelper.logEvent("Adhyay SRB URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, lang);
                String rambleUri = settings.getLabel2131821050(this);
                // The link is base label + JSON query + shared tail label; the query fixes l to
                // HiLang, p to 4, s to 0 and an to 0 regardless of the current lang.
                String rambleBookUriQuery = "{\"l\":\"" + "HiLang" + "\",\"p\":\"" + 4 + "\",\"s\":\"" + 0 + "\",\"an\":\"" + 0 + "\"}";
                String rambleBookUriTail = settings.getLabel2131821060(this);
                appHelper.logDebug("Ram uri = " + rambleUri + rambleBookUriQuery + rambleBookUriTail);
                Intent rIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(rambleUri + rambleBookUriQuery + rambleBookUriTail));
                startActivity(rIntent);
                return true;
            case R.id.shssb_url:
                appHelper.logEvent("Adhyay SSB URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, lang);
                String shivambleUri = settings.getLabel2131821051(this);
                // Same base + JSON query + tail pattern, with a fixed HiLang query that carries
                // only p and s, both 0.
                String shivambleBookUriQuery = "{\"l\":\"" + "HiLang" + "\",\"p\":\"" + 0 + "\",\"s\":\"" + 0 + "\"}";
                String shivambleBookUriTail = settings.getLabel2131821060(this);
                appHelper.logDebug("Shiv uri = " + shivambleUri + shivambleBookUriQuery + shivambleBookUriTail);
                Intent sIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shivambleUri + shivambleBookUriQuery + shivambleBookUriTail));
                startActivity(sIntent);
                return true;
            case R.id.shchc_url:
                appHelper.logEvent("Adhyay SHC URL Clicked");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, lang);
                String hanumambleUri = settings.getLabel2131821058(this);
                String hanumambleBookUriQuery = "{\"l\":\"" + "HiLang" + "\",\"p\":\"" + 0 + "\",\"s\":\"" + 0 + "\"}";
                String hanumambleBookUriTail = settings.getLabel2131821060(this);
                appHelper.logDebug("Hanuman uri = " + hanumambleUri + hanumambleBookUriQuery + hanumambleBookUriTail);
                Intent hIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(hanumambleUri + hanumambleBookUriQuery + hanumambleBookUriTail));
                startActivity(hIntent);
                return true;
            case R.id.naraincom_url:
                appHelper.logEvent("Adhyay Naraincom URL Clicked");
                Intent naraIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131821036(this)));
                startActivity(naraIntent);
                return true;
            case R.id.share_app:
                appHelper.logEvent("Adhyay ShareApp");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.URL, lang);
                if (!isFinishing()) {
                    String shareText = settings.getLabel2131820841(this);
                    // Default is the Hindi share text with the link from getBitlyUrl(0, 0);
                    // English swaps only the text, Gujarati swaps both text and link to the help
                    // URL.
                    String shareLink = settings.getBitlyUrl(0, 0);
                    if (settings.isEnLang(lang)) {
                        shareText = settings.getLabel2131820731(this);
                    } else
                    if (settings.isGjLang(lang)) {
                        shareText = settings.getLabel2131820804(this);
                        shareLink = settings.getHelpUrl();
                    }
                    // The link is appended after a space, giving "text link" as the shared plain
                    // text.
                    shareText += " " + shareLink;
                    Intent shareAppIntent = new Intent();
                    shareAppIntent.setAction(Intent.ACTION_SEND);
                    shareAppIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    shareAppIntent.setType("text/plain");
                    // A chooser lets the user pick the target app for the ACTION_SEND intent.
                    startActivity(Intent.createChooser(shareAppIntent, getResources().getText(R.string.send_to)));
                }
                return true;
            case R.id.device_qr:
                appHelper.logEvent("Adhyay QRCode");
                appHelper.logFirebaseEvent(analytics, AppHelper.ShlokScreen.QRCODE, lang);
                qrDialog = new QrDialogFragment();
                if (!isFinishing()) {
                    qrDialog.show(getSupportFragmentManager(), "qrcodedialog");
                }
                return true;
            case R.id.visit_aiims_website:
                appHelper.logEvent("Adhyay Website");
                appHelper.openUrl(this, settings.getLabel2131821128(this));
                return true;
            case R.id.action_settings:
                appHelper.logEvent("Adhyay Samayojan");
                Intent settingsIntent = new Intent(this, SamayojanPreferenceActivity.class);
                // The settings screen receives the current reminder-notification flag taken from
                // remote config.
                settingsIntent.putExtra("com.garnonex.SBGitaHi4.IsDailyShlokReminderNotificationEnabledBool", appHelper.isReminderNotificationEnabled(remoteConfig));
                startActivity(settingsIntent);
                return true;
            case R.id.app_change:
                appHelper.logEvent("Adhyay Change Lang");
                Intent changeAppIntent = new Intent(this, LangSelectActivity.class);
                startActivity(changeAppIntent);
                // Leaves this screen after launching language selection, so back does not return
                // here.
                navigateBack();
                return true;
            case R.id.social_link_facebook:
                appHelper.logEvent("Adhyay FB");
                Intent fbIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131820749(this)));
                startActivity(fbIntent);
                return true;
            case R.id.social_link_twitter:
                appHelper.logEvent("Adhyay Twitter");
                Intent twIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLabel2131821124(this)));
                startActivity(twIntent);
                return true;
            case R.id.action_about:
                appHelper.logEvent("Adhyay About");
                // The about dialog receives lang through its arguments bundle under the same key
                // the intent uses.
                Bundle aboutData = new Bundle();
                aboutData.putString("com.garnonex.SBGitaHi4.LangSelection", lang);
                aboutDialog = new LanguageDialogFragment();
                aboutDialog.setArguments(aboutData);
                if (!isFinishing()) {
                    aboutDialog.show(getSupportFragmentManager(), "aboutdialog");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The title combines two adhyay labels through the helper's help-URL text formatting.
     */
    @Override
    public CharSequence getTitleText() {
        return appHelper.getHelpUrlText(
                this,
                settings.getAdhyayLabel2131820600(this),
                settings.getLabel2131820613(this)
        );
    }

    /**
     * Redraws the karma count in the heading, styled by whether the language uses Devanagari or
     * Gujarati script, then updates both toolbar title and collapsing title.
     */
    @Override
    public void refreshData() {
        Long karmaPoints = appHelper.getCurrentKarmaPoints(this);
        appHelper.setTextStyledView(
                this,
                headingText,
                karmaPoints.toString(),
                settings.isDevanagariOrGujaratiLang(lang),
                lang
        );

        updateToolbarTitle();

        updateTitle();
    }

    /**
     * Returning true consumes navigation icon clicks, so the drawer takes no default action on
     * them.
     */
    @Override
    public Drawer.OnDrawerNavigationListener getDrawerNavigationListener() {
        return new Drawer.OnDrawerNavigationListener() {
            @Override
            public boolean onNavigationClickListener(View drawerView) {
                return true;
            }
        };
    }

    /**
     * Only identifiers 1000 to 1700 are treated as bookmarks; the group header (1) and placeholder
     * (2) fall outside and do nothing.
     */
    @Override
    public Drawer.OnDrawerItemClickListener getDrawerItemClickListener() {
        return new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                if (drawerItem != null) {
                    long itemId = drawerItem.getIdentifier();
                    // Only bookmarked shlok items (identifiers from 1000) open a shlok
                    if (itemId > 999L && itemId < 1701L) {
                        // Subtracting 1000 recovers the index into the sorted list, e.g.
                        // identifier 1005 selects shloks.get(5); this depends on shloks matching
                        // the order used when the drawer was built.
                        ShlokPosition selectedShlokPosition = (ShlokPosition) shloks.get((int) (itemId - 1000L));
                        appHelper.logEvent("Prashth Chinh clicked a" + (selectedShlokPosition.getAdhyay() + 1) + "s" + (selectedShlokPosition.getShlok() + 1));
                        Intent prashShlokIntent = new Intent(AdhyayActivity.this, ShlokActivity.class);
                        prashShlokIntent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", selectedShlokPosition.getAdhyay());
                        prashShlokIntent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", selectedShlokPosition.getShlok());
                        prashShlokIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", lang);
                        // The extra tells the verse screen it was opened from a bookmark.
                        prashShlokIntent.putExtra("com.garnonex.SBGitaHi4.PrashthChinhClicked", "PrashthChinhClicked");
                        startActivity(prashShlokIntent);
                    }
                }
                // Returning false leaves the click unconsumed, so the drawer still applies its
                // default handling.
                return false;
            }
        };
    }

    /**
     * adhyayNo is the zero-based list position; it is logged one-based and forwarded zero-based
     * with the language.
     */
    public void openAnukramanika(View itemView, IAdapter<VerseAdapter> adapter, VerseAdapter item, int adhyayNo) {
        appHelper.logEvent("Show Anukramanika a" + (adhyayNo + 1));
        Intent anukramanikaIntent = new Intent(this, AnukramanikaActivity.class);
        anukramanikaIntent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", adhyayNo);
        anukramanikaIntent.putExtra("com.garnonex.SBGitaHi4.LangSelection", lang);
        startActivity(anukramanikaIntent);
    }

    /**
     * Expects a two-element array of zero-based positions: index 0 is the adhyay, index 1 the
     * shlok.
     */
    public void openLastReadShlok(int[] lastReadShlok) {
        int aPos = lastReadShlok[0];
        int sPos = lastReadShlok[1];
        appHelper.logEvent("Last read FAB clicked a" + (aPos + 1) + "s" + (sPos + 1));
        // The helper resolves the adhyay first, and the shlok is then resolved against that
        // result, so the target can differ from the stored position; both values are logged
        // one-based.
        int nextAdhyay = navHelper.resolveAdhyay(aPos, appHelper);
        int nextShlok = navHelper.resolveShlok(nextAdhyay, sPos, appHelper);
        appHelper.logEvent("Last read FAB executed " + lang + "_ a" + (nextAdhyay + 1) + "s" + (nextShlok + 1));
        Intent intent = new Intent(this, ShlokActivity.class);
        intent.putExtra("com.garnonex.SBGitaHi4.AdhyayNumber", nextAdhyay);
        intent.putExtra("com.garnonex.SBGitaHi4.ShlokNumber", nextShlok);
        intent.putExtra("com.garnonex.SBGitaHi4.LangSelection", lang);
        intent.putExtra("com.garnonex.SBGitaHi4.LastReadAdhyayShlokFABClicked", "LastReadAdhyayShlokFABClicked");
        startActivity(intent);
    }

    /**
     * Returns false only when the extra equals PustakShlokDetailButtonClicked, ignoring case; a
     * null or different value returns true.
     */
    public boolean isNotFromPustakDetail() {
        if (pustakShlokDetailClicked != null && "PustakShlokDetailButtonClicked".equalsIgnoreCase(pustakShlokDetailClicked)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The localized label returned here is used as the ad unit id for both karma dialogs.
     */
    public String getLocaleCode() {
        return settings.getLabel2131820585(this);
    }

    /**
     * Enables Play features only when the Play services check passes and the device is KitKat or
     * later, then stores the flag and logs which way it went.
     */
    public final void checkGpsStatus() {
        appHelper.logEvent("Check GPS");
        // The check receives the previously stored flag and the coordinator layout, so the helper
        // can use both when it decides.
        boolean isEnabled = appHelper.checkPlayServices(
                this,
                appHelper.isGooglePlayFeaturesEnabled(this),
                coordinatorLayout
        ) && appHelper.isKitKatOrLater();
        appHelper.setGooglePlayFeaturesEnabled(this, isEnabled);
        if (isEnabled) {
            appHelper.logEvent("Enable GPS");
        } else {
            appHelper.logEvent("Disable GPS");
        }
    }

    /**
     * The null guard covers calls made before bindViews has found the collapsing toolbar.
     */
    public final void updateTitle() {
        if (collapsingToolbar != null) collapsingToolbar.setTitle(getTitleText());
    }

}
