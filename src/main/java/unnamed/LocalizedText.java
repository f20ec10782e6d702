/*
 * Supplies the localized text of a multi-language reading app by picking Android string and
 * string-array resources from a language code, a chapter or section index and an item index, then
 * formatting titles, verse labels and reference lines. Language codes such as "GjLang" or "TaLang"
 * are tested case-insensitively by the isXxLang predicates, which the selector methods chain in
 * if/else order so the first match wins and any other code falls back to a default resource.
 * Index-based getters map an index through an explicit switch to a resource id and return the
 * whole array, and item getters then index into that array. Numbers shown to users are built as
 * ASCII text first and then passed through digit-mapping helpers or the Tamil and Malayalam
 * numeral builders. The class keeps no fields besides the static INSTANCE, so results depend only
 * on the arguments, the given Resources or Context and the current calendar year.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.garnonex.SBGitaHi4.AdhyayActivity;
import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.LangSelectActivity;
import com.garnonex.SBGitaHi4.PustakActivity;
import com.garnonex.SBGitaHi4.PustakShlokActivity;
import com.garnonex.SBGitaHi4.ShlokActivity;
import com.garnonex.SBGitaHi4.ShrimadBhagavadGitaApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class LocalizedText {

    /**
     * Created eagerly when the class loads. Because LocalizedText holds no per-instance state,
     * this shared object behaves exactly like any other instance made through the public
     * constructor.
     */
    public static final LocalizedText INSTANCE = new LocalizedText();

    /**
     * Returns the eagerly built INSTANCE. The synchronized modifier only serializes callers of
     * this accessor; no lazy creation happens here, so every call returns the same object.
     */
    public static synchronized LocalizedText getInstance() {
        return INSTANCE;
    }

    public LocalizedText() {
    }

    /**
     * Reads the year field of a fresh Calendar for the default time zone and locale and formats it
     * as ASCII digits, for example an int year of four digits becomes a four-character string that
     * callers then convert to a native digit set.
     */
    public String getCurrentYear() {
        String curYr;
        try {
            curYr = Integer.toString(Calendar.getInstance().get(Calendar.YEAR));
        } catch (Exception e) {
            // Any exception is reported twice through AppHelper, once as a raw exception and once
            // with a message, and a fixed year string is then returned so callers always receive
            // text they can pass to the digit converters.
            AppHelper.getInstance().logException(e);
            AppHelper.getInstance().logErrorWithMessage("Error occurred", e);
            curYr = "2010";
        }
        return curYr;
    }

    /**
     * Builds a heading as label 2131820693, a space, the current year, a space and label
     * 2131820695. Only the year is language-dependent: Gujarati gets Gujarati digits, and every
     * other code, including foreign languages, gets Devanagari digits.
     */
    public String getTitleForLang(final Activity activity, final String langName) {

        String currentYear = getCurrentYear();
        String convertedYear;

        // isGjLang is null-tolerant because the constant is the receiver of equalsIgnoreCase, so a
        // null langName takes the Devanagari branch instead of throwing.
        convertedYear = isGjLang(langName) ? toGujaratiDigits(currentYear) : toDevanagariDigits(currentYear);

        return getLabel2131820693(activity) + " " + convertedYear + " " + getLabel2131820695(activity);
    }

    /**
     * Always formats the title as Hindi by passing the fixed code "HiLang" to getTitleForLang, so
     * the year appears in Devanagari digits, then appends a space and label 2131820692. The local
     * named langName holds that whole title text, not a language name.
     */
    public String getHiTitle(final Activity activity) {

        String langName = getTitleForLang(activity, "HiLang");

        return langName + " " + getLabel2131820692(activity);
    }

    /**
     * Two-way choice: the Gujarati code selects string 2131820795 and every other code, null
     * included, selects 2131820716.
     */
    public String getLabelForLang(final Activity activity, final String lang) {

        return (isGjLang(lang)) ? activity.getString(2131820795) : activity.getString(2131820716);
    }

    /**
     * Chooses one of six string arrays by testing Gujarati, Tamil, Kannada, Marathi and Nepali in
     * that order; Malayalam, Bengali, Telugu, foreign codes and unknown codes all get the array
     * 2130903257.
     */
    public String[] getLangArrayFor(final Resources resources, final String langName) {

        String[] langArray;

        if (isGjLang(langName)) {
            langArray = resources.getStringArray(2130903186);
        } else if (isTaLang(langName)) {
            langArray = resources.getStringArray(2130903294);
        } else if (isKnLang(langName)) {
            langArray = resources.getStringArray(2130903259);
        } else if (isMrLang(langName)) {
            langArray = resources.getStringArray(2130903269);
        } else if (isNeLang(langName)) {
            langArray = resources.getStringArray(2130903272);
        } else {
            langArray = resources.getStringArray(2130903257);
        }

        return langArray;
    }

    /**
     * Loads the whole language array on every call and returns one element, so an index outside
     * that array's bounds throws ArrayIndexOutOfBoundsException.
     */
    public String getLangArrayItem(final Resources resources, final int index, final String langName) {
        return getLangArrayFor(resources, langName)[index];
    }

    /**
     * Produces "*" + label + " (" + string 2131820726 + ")". Spanish, Traditional Chinese, German
     * and French each supply their own label; any other code leaves the label empty, giving for
     * example "* (x)" where x is the shared string.
     */
    public String getStarredLabel(final Context context, final String lang) {

        String label;

        if (isEsLang(lang)) {
            label = context.getString(2131820730);
        } else if (isZhTwLang(lang)) {
            label = context.getString(2131821132);
        } else if (isDeLang(lang)) {
            label = context.getString(2131820701);
        } else if (isFrLang(lang)) {
            label = context.getString(2131820790);
        } else {
            label = "";
        }

        // The star prefix and the parenthesized suffix are added for every language, so even the
        // empty-label case returns a non-empty string.
        return "*" + label + " (" + context.getString(2131820726) + ")";
    }

    /**
     * Same "*label (suffix)" pattern as getStarredLabel but with a single language test: only
     * Gujarati gets label 2131820803 and everything else gets an empty label before the space and
     * the parenthesized string 2131820829.
     */
    public String getStarText(final Context context, final String lang) {

        return "*" + (isGjLang(lang) ? context.getString(2131820803) : "") + " (" + context.getString(2131820829) + ")";
    }

    public String[] getDefaultArray(final Resources resources) {
        return resources.getStringArray(2130903096);
    }

    public String[] getAltArray(final Resources resources) {
        return resources.getStringArray(2130903097);
    }

    /**
     * Reloads the alternate array from resources on each call; callers reading many items in a
     * loop may prefer getAltArray once and index locally.
     */
    public String getAltItem(final Resources resources, final int index) {
        return getAltArray(resources)[index];
    }

    /**
     * Returns one item of a language-specific array chosen among four foreign languages; every
     * other code uses the default array. The index must be valid for whichever array is chosen,
     * since the arrays may differ in length.
     */
    public String getLocalizedArrayItem(final Resources resources, final int index, final String lang) {

        // The default array is loaded first and only replaced when a language matches, so the
        // default is read even on paths where it is then discarded.
        String[] items = resources.getStringArray(2130903098);

        if (isEsLang(lang)) {
            items = resources.getStringArray(2130903117);
        } else if (isZhTwLang(lang)) {
            items = resources.getStringArray(2130903313);
        } else if (isDeLang(lang)) {
            items = resources.getStringArray(2130903059);
        } else if (isFrLang(lang)) {
            items = resources.getStringArray(2130903136);
        }
        return items[index];
    }

    /**
     * Same default-then-override pattern as getLocalizedArrayItem: string 2131820595 unless the
     * code is Spanish, Traditional Chinese, German or French.
     */
    public String getLocalizedLabel(final Context context, final String lang) {

        String label = context.getString(2131820595);

        if (isEsLang(lang)) {
            label = context.getString(2131820596);
        } else if (isZhTwLang(lang)) {
            label = context.getString(2131820599);
        } else if (isDeLang(lang)) {
            label = context.getString(2131820593);
        } else if (isFrLang(lang)) {
            label = context.getString(2131820597);
        }
        return label;
    }

    /**
     * Default-then-override selection over the same four foreign languages, with string 2131821107
     * as the fallback for Hindi, English, Indian languages and unknown codes.
     */
    public String getLocalizedTitle(final Context context, final String lang) {

        String label = context.getString(2131821107);

        if (isEsLang(lang)) {
            label = context.getString(2131821108);
        } else if (isZhTwLang(lang)) {
            label = context.getString(2131821110);
        } else if (isDeLang(lang)) {
            label = context.getString(2131821102);
        } else if (isFrLang(lang)) {
            label = context.getString(2131821109);
        }
        return label;
    }

    /**
     * Unlike the sibling getters, Hindi also has its own string here, so the default 2131821063 is
     * left for English, the other Indian languages and unknown codes.
     */
    public String getLocalizedHeading(final Activity activity, final String lang) {

        String label = activity.getString(2131821063);

        if (isHiLang(lang)) {
            label = activity.getString(2131821066);
        } else if (isEsLang(lang)) {
            label = activity.getString(2131821064);
        } else if (isZhTwLang(lang)) {
            label = activity.getString(2131821067);
        } else if (isDeLang(lang)) {
            label = activity.getString(2131821062);
        } else if (isFrLang(lang)) {
            label = activity.getString(2131821065);
        }
        return label;
    }

    /**
     * Maps a zero-based chapter index 0 to 17 onto one string array. The ids for chapters 9 to 17
     * are lower than those for 0 to 8 and step by two, so no single offset formula covers them and
     * the mapping must stay explicit. Any index outside 0 to 17 keeps the initial id, which equals
     * chapter 0's.
     */
    public String[] getChapterArray(final Resources resources, final int chapterNumber) {

        int id = 2130903079;

        switch (chapterNumber) {
            case 0:
                id = 2130903079;
                break;
            case 1:
                id = 2130903081;
                break;
            case 2:
                id = 2130903083;
                break;
            case 3:
                id = 2130903085;
                break;
            case 4:
                id = 2130903087;
                break;
            case 5:
                id = 2130903089;
                break;
            case 6:
                id = 2130903091;
                break;
            case 7:
                id = 2130903093;
                break;
            case 8:
                id = 2130903095;
                break;
            case 9:
                id = 2130903061;
                break;
            case 10:
                id = 2130903063;
                break;
            case 11:
                id = 2130903065;
                break;
            case 12:
                id = 2130903067;
                break;
            case 13:
                id = 2130903069;
                break;
            case 14:
                id = 2130903071;
                break;
            case 15:
                id = 2130903073;
                break;
            case 16:
                id = 2130903075;
                break;
            case 17:
                id = 2130903077;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Combines getChapterArray with an item lookup; only the item index can throw, because an
     * unknown chapter already falls back to chapter 0's array.
     */
    public String getChapterText(final Resources resources, final int chapter, final int index) {

        return getChapterArray(resources, chapter)[index];
    }

    /**
     * Maps indexes 0 to 7 to consecutive array ids; other indexes fall back to the id of index 0.
     * getLangItem uses this for the Marathi branch.
     */
    public String[] getSummaryArray(final Resources resources, final int index) {

        int id = 2130903261;

        switch (index) {
            case 0:
                id = 2130903261;
                break;
            case 1:
                id = 2130903262;
                break;
            case 2:
                id = 2130903263;
                break;
            case 3:
                id = 2130903264;
                break;
            case 4:
                id = 2130903265;
                break;
            case 5:
                id = 2130903266;
                break;
            case 6:
                id = 2130903267;
                break;
            case 7:
                id = 2130903268;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Turns a numeric ad-load error code into the constant name used for logging. Codes 0, 1, 2,
     * 3, 8, 9, 10 and 11 have names; all other codes, including negative ones, give "Unknown".
     */
    public String getAdErrorCode(final int errorCode) {

        if (errorCode == 8) {
            return "ERROR_CODE_APP_ID_MISSING";
        }

        if (errorCode == 0) {
            return "ERROR_CODE_INTERNAL_ERROR";
        }

        if (errorCode == 11) {
            return "ERROR_CODE_INVALID_AD_STRING";
        }

        if (errorCode == 1) {
            return "ERROR_CODE_INVALID_REQUEST";
        }

        if (errorCode == 9) {
            return "ERROR_CODE_MEDIATION_NO_FILL";
        }

        if (errorCode == 2) {
            return "ERROR_CODE_NETWORK_ERROR";
        }

        if (errorCode == 3) {
            return "ERROR_CODE_NO_FILL";
        }

        if (errorCode == 10) {
            return "ERROR_CODE_REQUEST_ID_MISMATCH";
        }
        // Reached for every code none of the equality checks above matched, so new codes show up
        // as "Unknown" rather than as an exception.
        return "Unknown";
    }

    /**
     * Companion of getAdErrorCode for errors raised while showing an ad; codes 0 to 4 are named,
     * anything else returns "Unknown".
     */
    public String getAdShowErrorCode(final int errorCode) {

        if (errorCode == 1) {
            return "ERROR_CODE_AD_REUSED";
        }

        if (errorCode == 3) {
            return "ERROR_CODE_APP_NOT_FOREGROUND";
        }

        if (errorCode == 0) {
            return "ERROR_CODE_INTERNAL_ERROR";
        }

        if (errorCode == 4) {
            return "ERROR_CODE_MEDIATION_SHOW_ERROR";
        }

        if (errorCode == 2) {
            return "ERROR_CODE_NOT_READY";
        }
        return "Unknown";
    }

    /**
     * Picks a per-language array with index, then returns element reference. Gujarati, Tamil,
     * Kannada, Marathi and Nepali each use their own array family; every other code uses
     * getWArray. The reference must be within the chosen array, which is the only place this can
     * throw for a non-null Resources.
     */
    public String getLangItem(final Resources resources, final int index, final int reference, final String lang) {

        String[] referenceArray;

        if (isGjLang(lang)) {
            referenceArray = getTitleArray(resources, index);
        } else if (isTaLang(lang)) {
            referenceArray = getTamilArray(resources, index);
        } else if (isKnLang(lang)) {
            referenceArray = getPustakArray(resources, index);
        } else if (isMrLang(lang)) {
            referenceArray = getSummaryArray(resources, index);
        } else if (isNeLang(lang)) {
            referenceArray = getNepaliArray(resources, index);
        } else {
            referenceArray = getWArray(resources, index);
        }
        return referenceArray[reference];
    }

    /**
     * Returns "- " + string 2131820794 + " " + the one-based number in Gujarati digits; for
     * example index 0 becomes "1" and is then converted, and index 11 becomes "12" converted digit
     * by digit.
     */
    public String getCountLabel(final Resources resources, final int index) {

        return ("- " + resources.getString(2131820794) + " " + toGujaratiDigits(Integer.toString(index + 1)));
    }

    /**
     * Maps a button id or a language code, compared case-insensitively, to an English language
     * name. Unlike the isXxLang helpers, lang is the receiver of equalsIgnoreCase here, so a null
     * argument throws NullPointerException. Any unmatched value yields "Hindi".
     */
    public String getLanguageName(final String lang) {

        // Hindi is both the first branch and the default, so unknown codes cannot be told apart
        // from a real Hindi selection by the returned name.
        String langName = "Hindi";

        if (lang.equalsIgnoreCase("hiLangButton") || lang.equalsIgnoreCase("HiLang")) {
            langName = "Hindi";
        } else {
            if (lang.equalsIgnoreCase("gjLangButton") || lang.equalsIgnoreCase("GjLang")) {
                langName = "Gujarati";
            } else {
                if (lang.equalsIgnoreCase("enLangButton") || lang.equalsIgnoreCase("EnLang")) {
                    langName = "English";
                } else {
                    if (lang.equalsIgnoreCase("esLangButton") || lang.equalsIgnoreCase("EsLang")) {
                        langName = "Spanish";
                    } else {
                        if (lang.equalsIgnoreCase("zhTwLangButton") || lang.equalsIgnoreCase("ZhTwLang")) {
                            langName = "ChineseTrad";
                        } else {
                            if (lang.equalsIgnoreCase("deLangButton") || lang.equalsIgnoreCase("DeLang")) {
                                langName = "German";
                            } else {
                                if (lang.equalsIgnoreCase("frLangButton") || lang.equalsIgnoreCase("FrLang")) {
                                    langName = "French";
                                } else {
                                    // The Hindi and Gujarati Pustak names are reached only through
                                    // their button ids; the codes "HiLang" and "GjLang" already
                                    // matched the earlier branches. Tamil, Kannada, Marathi,
                                    // Nepali, Malayalam and Bengali codes, by contrast, map
                                    // straight to their Pustak names.
                                    if (lang.equalsIgnoreCase("hiLangPustakButton")) {
                                        langName = "Hindi Pustak";
                                    } else {
                                        if (lang.equalsIgnoreCase("gjLangPustakButton")) {
                                            langName = "Gujarati Pustak";
                                        } else {
                                            if (lang.equalsIgnoreCase("taLangPustakButton") || lang.equalsIgnoreCase("TaLang")) {
                                                langName = "Tamil Pustak";
                                            } else {
                                                if (lang.equalsIgnoreCase("knLangPustakButton") || lang.equalsIgnoreCase("KnLang")) {
                                                    langName = "Kannada Pustak";
                                                } else {
                                                    if (lang.equalsIgnoreCase("teLangButton") || lang.equalsIgnoreCase("TeLang")) {
                                                        langName = "Telugu";
                                                    } else {
                                                        if (lang.equalsIgnoreCase("mrLangPustakButton") || lang.equalsIgnoreCase("MrLang")) {
                                                            langName = "Marathi Pustak";
                                                        } else {
                                                            if (lang.equalsIgnoreCase("neLangPustakButton") || lang.equalsIgnoreCase("NeLang")) {
                                                                langName = "Nepali Pustak";
                                                            } else {
                                                                if (lang.equalsIgnoreCase("mlLangPustakButton") || lang.equalsIgnoreCase("MlLang")) {
                                                                    langName = "Malayalam Pustak";
                                                                } else {
                                                                    if (lang.equalsIgnoreCase("bnLangPustakButton") || lang.equalsIgnoreCase("BnLang")) {
                                                                        langName = "Bengali Pustak";
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return langName;
    }

    /**
     * Starts from the default chapter array from getChapterArray and swaps in a per-language
     * chapter array for Gujarati, Spanish, Traditional Chinese, German or French. The verse index
     * is applied last, so it must be in range for the chosen language's array.
     */
    public String getTranslation(final Resources resources, final String lang, final int chapter, final int verse) {

        String[] translations = getChapterArray(resources, chapter);

        if (isGjLang(lang)) {
            translations = getGujaratiChapterArray(resources, chapter);
        } else if (isEsLang(lang)) {
            translations = getSpanishChapterArray(resources, chapter);
        } else if (isZhTwLang(lang)) {
            translations = getChineseTradChapterArray(resources, chapter);
        } else if (isDeLang(lang)) {
            translations = getGermanChapterArray(resources, chapter);
        } else if (isFrLang(lang)) {
            translations = getFrenchChapterArray(resources, chapter);
        }
        return translations[verse];
    }

    /**
     * Chapter index 0 to 17 to array id for German; chapters 9 to 17 use lower ids than 0 to 8, so
     * the switch cannot be replaced by adding the index to a base id. Out-of-range indexes fall
     * back to chapter 0.
     */
    public String[] getGermanChapterArray(final Resources resources, final int index) {

        int id = 2130903050;

        switch (index) {
            case 0:
                id = 2130903050;
                break;
            case 1:
                id = 2130903051;
                break;
            case 2:
                id = 2130903052;
                break;
            case 3:
                id = 2130903053;
                break;
            case 4:
                id = 2130903054;
                break;
            case 5:
                id = 2130903055;
                break;
            case 6:
                id = 2130903056;
                break;
            case 7:
                id = 2130903057;
                break;
            case 8:
                id = 2130903058;
                break;
            case 9:
                id = 2130903041;
                break;
            case 10:
                id = 2130903042;
                break;
            case 11:
                id = 2130903043;
                break;
            case 12:
                id = 2130903044;
                break;
            case 13:
                id = 2130903045;
                break;
            case 14:
                id = 2130903046;
                break;
            case 15:
                id = 2130903047;
                break;
            case 16:
                id = 2130903048;
                break;
            case 17:
                id = 2130903049;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Spanish counterpart of getGermanChapterArray with the same layout: consecutive ids within
     * chapters 0 to 8 and within 9 to 17, and chapter 0 as the fallback.
     */
    public String[] getSpanishChapterArray(final Resources resources, final int index) {

        int id = 2130903108;

        switch (index) {
            case 0:
                id = 2130903108;
                break;
            case 1:
                id = 2130903109;
                break;
            case 2:
                id = 2130903110;
                break;
            case 3:
                id = 2130903111;
                break;
            case 4:
                id = 2130903112;
                break;
            case 5:
                id = 2130903113;
                break;
            case 6:
                id = 2130903114;
                break;
            case 7:
                id = 2130903115;
                break;
            case 8:
                id = 2130903116;
                break;
            case 9:
                id = 2130903099;
                break;
            case 10:
                id = 2130903100;
                break;
            case 11:
                id = 2130903101;
                break;
            case 12:
                id = 2130903102;
                break;
            case 13:
                id = 2130903103;
                break;
            case 14:
                id = 2130903104;
                break;
            case 15:
                id = 2130903105;
                break;
            case 16:
                id = 2130903106;
                break;
            case 17:
                id = 2130903107;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Traditional Chinese chapter arrays, same explicit 18-way mapping and chapter-0 fallback as
     * the other language chapter getters.
     */
    public String[] getChineseTradChapterArray(final Resources resources, final int index) {

        int id = 2130903304;

        switch (index) {
            case 0:
                id = 2130903304;
                break;
            case 1:
                id = 2130903305;
                break;
            case 2:
                id = 2130903306;
                break;
            case 3:
                id = 2130903307;
                break;
            case 4:
                id = 2130903308;
                break;
            case 5:
                id = 2130903309;
                break;
            case 6:
                id = 2130903310;
                break;
            case 7:
                id = 2130903311;
                break;
            case 8:
                id = 2130903312;
                break;
            case 9:
                id = 2130903295;
                break;
            case 10:
                id = 2130903296;
                break;
            case 11:
                id = 2130903297;
                break;
            case 12:
                id = 2130903298;
                break;
            case 13:
                id = 2130903299;
                break;
            case 14:
                id = 2130903300;
                break;
            case 15:
                id = 2130903301;
                break;
            case 16:
                id = 2130903302;
                break;
            case 17:
                id = 2130903303;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * French chapter arrays, same explicit 18-way mapping and chapter-0 fallback as the other
     * language chapter getters.
     */
    public String[] getFrenchChapterArray(final Resources resources, final int index) {

        int id = 2130903127;

        switch (index) {
            case 0:
                id = 2130903127;
                break;
            case 1:
                id = 2130903128;
                break;
            case 2:
                id = 2130903129;
                break;
            case 3:
                id = 2130903130;
                break;
            case 4:
                id = 2130903131;
                break;
            case 5:
                id = 2130903132;
                break;
            case 6:
                id = 2130903133;
                break;
            case 7:
                id = 2130903134;
                break;
            case 8:
                id = 2130903135;
                break;
            case 9:
                id = 2130903118;
                break;
            case 10:
                id = 2130903119;
                break;
            case 11:
                id = 2130903120;
                break;
            case 12:
                id = 2130903121;
                break;
            case 13:
                id = 2130903122;
                break;
            case 14:
                id = 2130903123;
                break;
            case 15:
                id = 2130903124;
                break;
            case 16:
                id = 2130903125;
                break;
            case 17:
                id = 2130903126;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Gujarati chapter arrays; here consecutive chapters differ by two ids, matching the stride of
     * getChapterArray, with chapter 0 as the fallback.
     */
    public String[] getGujaratiChapterArray(final Resources resources, final int index) {

        int id = 2130903156;

        switch (index) {
            case 0:
                id = 2130903156;
                break;
            case 1:
                id = 2130903158;
                break;
            case 2:
                id = 2130903160;
                break;
            case 3:
                id = 2130903162;
                break;
            case 4:
                id = 2130903164;
                break;
            case 5:
                id = 2130903166;
                break;
            case 6:
                id = 2130903168;
                break;
            case 7:
                id = 2130903170;
                break;
            case 8:
                id = 2130903172;
                break;
            case 9:
                id = 2130903138;
                break;
            case 10:
                id = 2130903140;
                break;
            case 11:
                id = 2130903142;
                break;
            case 12:
                id = 2130903144;
                break;
            case 13:
                id = 2130903146;
                break;
            case 14:
                id = 2130903148;
                break;
            case 15:
                id = 2130903150;
                break;
            case 16:
                id = 2130903152;
                break;
            case 17:
                id = 2130903154;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Indexes into the list from getPustakNames; i must be within that array.
     */
    public String getTextAt(final Resources resources, final int i) {

        String[] pustakNames = getPustakNames(resources);

        return pustakNames[i];
    }

    public String[] getPustakArray(final Resources resources, final int i) {

        int id = 2130903258;

        if (i != 0) {
            id = 2130903258;
        } else {
            id = 2130903258;
        }

        return resources.getStringArray(id);
    }

    public String[] getTamilArray(final Resources resources, final int i) {

        int id = 2130903293;

        if (i != 0) {
            id = 2130903293;
        } else {
            id = 2130903293;
        }

        return resources.getStringArray(id);
    }

    /**
     * Only index 1 selects array 2130903271; index 0 and every other value use 2130903270.
     */
    public String[] getNepaliArray(final Resources resources, final int i) {

        int id = 2130903270;

        if (i == 1) {
            id = 2130903271;
        }

        return resources.getStringArray(id);
    }

    public String[] getPustakNames(final Resources resources) {

        String[] pustakNames = resources.getStringArray(2130903291);

        return pustakNames;
    }

    /**
     * Returns label 2131820757, a space, then label 2131820615, in that order.
     */
    public String getFullTitle(final BaseAppCompatActivity activity) {

        String verseString = getLabel2131820615(activity);
        String chapterString = getLabel2131820757(activity);

        return chapterString + " " + verseString;
    }

    /**
     * Concatenates labels 2131820753 and 2131820754 with no separator, a space, label 2131820615,
     * then label 2131820755 with a space and the fixed version string, then label 2131820756 with
     * a space and the name from getLanguageName. Because that lookup uses lang as receiver,
     * language must not be null.
     */
    public String getTitleWithLang(final BaseAppCompatActivity activity, final String language) {

        String langName = getLanguageName(language);
        String moduleLabel = getLabel2131820753(activity) + getLabel2131820754(activity);
        String versionLabel = getLabel2131820755(activity) + " " + getVersion();
        String langLabel = getLabel2131820756(activity) + " " + langName;

        // Only one space is inserted between the parts; any other spacing between the version and
        // language pieces must come from the label strings themselves.
        return moduleLabel + " " + getLabel2131820615(activity) + versionLabel + langLabel;
    }

    /**
     * Joins the entries at the same position of two parallel arrays with a newline, for example
     * label[3] + "\n" + item[3]; both arrays must be longer than reference.
     */
    public String getPairedText(String[] labelArray, String[] referenceArray, int reference) {

        String langLabel = getLabelAt(labelArray, reference);
        String langItem = getLangStringAt(referenceArray, reference);

        return langLabel + '\n' + langItem;
    }

    /**
     * Plain positional read; kept separate so getPairedText reads both arrays through named
     * helpers.
     */
    public final String getLabelAt(String[] labelArray, int reference) {

        return labelArray[reference];
    }

    public final String getLangStringAt(String[] referenceArray, int reference) {

        return referenceArray[reference];
    }

    /**
     * Chooses a section title. The seven Indian codes tested first each have a fixed title
     * whatever index and sectionId are; only for the remaining codes do the numbers matter.
     */
    public String getSectionTitle(final Activity activity, final int index, final int sectionId, final String langName) {

        String title = activity.getString(2131820824);

        if (isGjLang(langName)) {
            title = activity.getString(2131820800);
        } else {
            if (isTaLang(langName)) {
                title = activity.getString(2131821119);
            } else {
                if (isKnLang(langName)) {
                    title = activity.getString(2131820880);
                } else {
                    if (isMrLang(langName)) {
                        title = activity.getString(2131820998);
                    } else {
                        if (isNeLang(langName)) {
                            title = activity.getString(2131821039);
                        } else {
                            if (isMlLang(langName)) {
                                title = activity.getString(2131820991);
                            } else {
                                if (isBnLang(langName)) {
                                    title = activity.getString(2131820627);
                                } else {
                                    // For the fallback languages, the alternate title 2131820823
                                    // appears only when index is 0 and sectionId is non-zero;
                                    // every other combination uses 2131820824. For example index
                                    // 0, sectionId 2 gives the alternate, and index 1, sectionId 0
                                    // gives the default.
                                    if (index == 0) {
                                        if (sectionId == 0) {
                                            title = activity.getString(2131820824);
                                        } else {
                                            title = activity.getString(2131820823);
                                        }
                                    } else {
                                        title = activity.getString(2131820824);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return title;
    }

    /**
     * Looks up the array for index through getXArray and returns its sectionId element.
     */
    public String getItemFromArray(final Resources resources, final int index, final int sectionId, final String language) {

        return (getXArray(resources, index))[sectionId];
    }

    /**
     * Same chapter-style mapping as getChapterArray, with ids two apart and lower ids for 9 to 17;
     * values outside 0 to 17 fall back to the id for 0.
     */
    public final String[] getVerseTextArray(final Resources resources, final int sectionId) {

        int id = 2130903205;

        switch (sectionId) {
            case 0:
                id = 2130903205;
                break;
            case 1:
                id = 2130903207;
                break;
            case 2:
                id = 2130903209;
                break;
            case 3:
                id = 2130903211;
                break;
            case 4:
                id = 2130903213;
                break;
            case 5:
                id = 2130903215;
                break;
            case 6:
                id = 2130903217;
                break;
            case 7:
                id = 2130903219;
                break;
            case 8:
                id = 2130903221;
                break;
            case 9:
                id = 2130903187;
                break;
            case 10:
                id = 2130903189;
                break;
            case 11:
                id = 2130903191;
                break;
            case 12:
                id = 2130903193;
                break;
            case 13:
                id = 2130903195;
                break;
            case 14:
                id = 2130903197;
                break;
            case 15:
                id = 2130903199;
                break;
            case 16:
                id = 2130903201;
                break;
            case 17:
                id = 2130903203;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Consecutive ids for sections 0 to 8 and again for 9 to 17, with 9 to 17 below 0 to 8; any
     * other value falls back to section 0.
     */
    public final String[] getTArray(final Resources resources, final int sectionId) {

        int id = 2130903282;

        switch (sectionId) {
            case 0:
                id = 2130903282;
                break;
            case 1:
                id = 2130903283;
                break;
            case 2:
                id = 2130903284;
                break;
            case 3:
                id = 2130903285;
                break;
            case 4:
                id = 2130903286;
                break;
            case 5:
                id = 2130903287;
                break;
            case 6:
                id = 2130903288;
                break;
            case 7:
                id = 2130903289;
                break;
            case 8:
                id = 2130903290;
                break;
            case 9:
                id = 2130903273;
                break;
            case 10:
                id = 2130903274;
                break;
            case 11:
                id = 2130903275;
                break;
            case 12:
                id = 2130903276;
                break;
            case 13:
                id = 2130903277;
                break;
            case 14:
                id = 2130903278;
                break;
            case 15:
                id = 2130903279;
                break;
            case 16:
                id = 2130903280;
                break;
            case 17:
                id = 2130903281;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Loads the array for chapter through getTArray and returns the element at item; an item past
     * the end throws.
     */
    public String getTItem(final Resources resources, final int chapter, final int item) {

        String[] textArray = getTArray(resources, chapter);

        return textArray[item];
    }

    /**
     * Returns the same item as getTItem but flattened to a single line for contexts where line
     * breaks are unwanted.
     */
    public String getFlatTItem(final Resources resources, final int chapter, final int item) {

        // Newlines become spaces first, then any run of two or more spaces collapses to one, so
        // "a\n  b" becomes "a   b" and then "a b". Reversing the order would leave the spaces
        // produced from newlines uncollapsed.
        return getTItem(resources, chapter, item).replaceAll("\n", " ").replaceAll(" {2,}+", " ");
    }

    public String[] getVArray(final Resources resources) {

        String[] vArray = resources.getStringArray(2130903292);

        return vArray;
    }

    /**
     * Pairs with getVerseTextArray: each case uses the id one above the matching case there, so
     * both functions must be changed together if the arrays move. Unknown chapters fall back to 0.
     */
    public final String[] getBArray(final Resources resources, final int chapter) {

        int id = 2130903206;

        switch (chapter) {
            case 0:
                id = 2130903206;
                break;
            case 1:
                id = 2130903208;
                break;
            case 2:
                id = 2130903210;
                break;
            case 3:
                id = 2130903212;
                break;
            case 4:
                id = 2130903214;
                break;
            case 5:
                id = 2130903216;
                break;
            case 6:
                id = 2130903218;
                break;
            case 7:
                id = 2130903220;
                break;
            case 8:
                id = 2130903222;
                break;
            case 9:
                id = 2130903188;
                break;
            case 10:
                id = 2130903190;
                break;
            case 11:
                id = 2130903192;
                break;
            case 12:
                id = 2130903194;
                break;
            case 13:
                id = 2130903196;
                break;
            case 14:
                id = 2130903198;
                break;
            case 15:
                id = 2130903200;
                break;
            case 16:
                id = 2130903202;
                break;
            case 17:
                id = 2130903204;
                break;
        }
        return resources.getStringArray(id);
    }

    public String getItemFromBArray(final Resources resources, final int index, final int sectionId) {

        return (getBArray(resources, index))[sectionId];
    }

    /**
     * Only ids 4, 5, 6, 8, 13, 18 and 19 have dedicated arrays; every other value, including 0,
     * resolves to the same array as 4 through the default branch.
     */
    public String[] getXArray(final Resources resources, final int id) {

        int res = 2130903247;

        switch (id) {
            case 4:
                res = 2130903247;
                break;
            case 5:
                res = 2130903250;
                break;
            case 6:
                res = 2130903253;
                break;
            case 8:
                res = 2130903256;
                break;
            case 13:
                res = 2130903231;
                break;
            case 18:
                res = 2130903237;
                break;
            case 19:
                res = 2130903240;
                break;
            // The default repeats the initial value, so unknown ids never leave res unset and
            // never throw before getStringArray.
            default:
                res = 2130903247;
                break;
        }
        return resources.getStringArray(res);
    }

    /**
     * Covers 0 to 20 explicitly and falls back to the array of 0 for any other value. This is the
     * fallback family in getLangItem for languages without their own arrays.
     */
    public String[] getWArray(final Resources resources, final int id) {

        int reference = 2130903238;

        switch (id) {
            case 0:
                reference = 2130903238;
                break;
            case 1:
                reference = 2130903243;
                break;
            case 2:
                reference = 2130903244;
                break;
            case 3:
                reference = 2130903245;
                break;
            case 4:
                reference = 2130903246;
                break;
            case 5:
                reference = 2130903249;
                break;
            case 6:
                reference = 2130903252;
                break;
            case 7:
                reference = 2130903254;
                break;
            case 8:
                reference = 2130903255;
                break;
            case 9:
                reference = 2130903226;
                break;
            case 10:
                reference = 2130903227;
                break;
            case 11:
                reference = 2130903228;
                break;
            case 12:
                reference = 2130903229;
                break;
            case 13:
                reference = 2130903230;
                break;
            case 14:
                reference = 2130903232;
                break;
            case 15:
                reference = 2130903233;
                break;
            case 16:
                reference = 2130903234;
                break;
            case 17:
                reference = 2130903235;
                break;
            case 18:
                reference = 2130903236;
                break;
            case 19:
                reference = 2130903239;
                break;
            case 20:
                reference = 2130903242;
                break;
            default:
                reference = 2130903238;
                break;
        }
        return resources.getStringArray(reference);
    }

    /**
     * Ten entries: 0 to 8 use consecutive ids and 9 uses the id just below 0's. Any other chapter
     * value, including 10 to 17, returns the array of 0, so Gujarati items in getLangItem repeat
     * chapter 0 past index 9.
     */
    public String[] getTitleArray(final Resources resources, int chapter) {

        int id = 2130903177;

        switch (chapter) {
            case 0:
                id = 2130903177;
                break;
            case 1:
                id = 2130903178;
                break;
            case 2:
                id = 2130903179;
                break;
            case 3:
                id = 2130903180;
                break;
            case 4:
                id = 2130903181;
                break;
            case 5:
                id = 2130903182;
                break;
            case 6:
                id = 2130903183;
                break;
            case 7:
                id = 2130903184;
                break;
            case 8:
                id = 2130903185;
                break;
            case 9:
                id = 2130903176;
                break;
            default:
                id = 2130903177;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Chapter-style mapping with a stride of two; each id is one below the matching
     * getGujaratiChapterArray id. Out-of-range values use index 0.
     */
    public String[] getNumberArray(final Resources resources, final int index) {

        int id = 2130903155;

        switch (index) {
            case 0:
                id = 2130903155;
                break;
            case 1:
                id = 2130903157;
                break;
            case 2:
                id = 2130903159;
                break;
            case 3:
                id = 2130903161;
                break;
            case 4:
                id = 2130903163;
                break;
            case 5:
                id = 2130903165;
                break;
            case 6:
                id = 2130903167;
                break;
            case 7:
                id = 2130903169;
                break;
            case 8:
                id = 2130903171;
                break;
            case 9:
                id = 2130903137;
                break;
            case 10:
                id = 2130903139;
                break;
            case 11:
                id = 2130903141;
                break;
            case 12:
                id = 2130903143;
                break;
            case 13:
                id = 2130903145;
                break;
            case 14:
                id = 2130903147;
                break;
            case 15:
                id = 2130903149;
                break;
            case 16:
                id = 2130903151;
                break;
            case 17:
                id = 2130903153;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Returns element result of the array picked by getNumberArray; result must be in range.
     */
    public String getNumberItem(final Resources resources, final int index, final int result) {

        return getNumberArray(resources, index)[result];
    }

    /**
     * Single-line form of getNumberItem using the same newline-to-space and space-collapsing steps
     * as getFlatTItem.
     */
    public String getFlatNumberItem(final Resources resources, final int index, final int result) {

        return getNumberItem(resources, index, result).replaceAll("\n", " ").replaceAll(" {2,}+", " ");
    }

    /**
     * Heading arrays for chapters 0 to 17, each id one below the getChapterArray id for the same
     * chapter; unknown indexes use chapter 0. getVerseNumbered reads from here.
     */
    public String[] getHeadingArray(final Resources resources, final int index) {

        int id = 2130903078;

        switch (index) {
            case 0:
                id = 2130903078;
                break;
            case 1:
                id = 2130903080;
                break;
            case 2:
                id = 2130903082;
                break;
            case 3:
                id = 2130903084;
                break;
            case 4:
                id = 2130903086;
                break;
            case 5:
                id = 2130903088;
                break;
            case 6:
                id = 2130903090;
                break;
            case 7:
                id = 2130903092;
                break;
            case 8:
                id = 2130903094;
                break;
            case 9:
                id = 2130903060;
                break;
            case 10:
                id = 2130903062;
                break;
            case 11:
                id = 2130903064;
                break;
            case 12:
                id = 2130903066;
                break;
            case 13:
                id = 2130903068;
                break;
            case 14:
                id = 2130903070;
                break;
            case 15:
                id = 2130903072;
                break;
            case 16:
                id = 2130903074;
                break;
            case 17:
                id = 2130903076;
                break;
        }
        return resources.getStringArray(id);
    }

    /**
     * Thin wrappers around fixed array ids; each call re-reads the array from Resources, so
     * repeated item lookups cost a resource load each time.
     */
    public String[] getArray2130903173(final Resources resources) {
        return resources.getStringArray(2130903173);
    }

    public String getArrayItem2130903173(final Resources resources, final int index) {
        return getArray2130903173(resources)[index];
    }

    public String[] getArray2130903174(final Resources resources) {
        return resources.getStringArray(2130903174);
    }

    public String[] getArray2130903175(final Resources resources) {
        return resources.getStringArray(2130903175);
    }

    public String[] getArray2130903225(final Resources resources) {
        return resources.getStringArray(2130903225);
    }

    /**
     * Builds the label shown for a verse; verse is zero-based and appears one-based. Eight Indian
     * languages each return their own label word plus the number in their script. Other codes go
     * through the shlok switch, where sections 0, 5, 6 and 20 read text from arrays, and all
     * remaining sections fall to the Devanagari label after the if/else chain.
     */
    public String getVerseLabel(Context context, final String lang, final int shlok, final int verse) {

        final Resources resources = context.getResources();
        String concatStr;

        if (isGjLang(lang)) {
            concatStr = context.getString(2131820802) + " " + (verse + 1);
            // The conversion runs on the whole concatenated string, so any ASCII digits inside the
            // resource label are converted too, not just the verse number.
            concatStr = toGujaratiDigits(concatStr);
            return concatStr;
        } else if (isTaLang(lang)) {
            // Tamil builds the number with toTamilNumeral instead of plain digit replacement, so
            // verse index 11 yields the numeral for 12 written with the ten sign rather than two
            // digits.
            concatStr = context.getString(2131821120) + " " + toTamilNumeral(verse + 1);
            return concatStr;
        } else if (isKnLang(lang)) {
            concatStr = context.getString(2131820881) + " " + (verse + 1);
            concatStr = toKannadaDigits(concatStr);
            return concatStr;
        } else if (isTeLang(lang)) {
            concatStr = context.getString(2131821122) + " " + (verse + 1);
            concatStr = toTeluguDigits(concatStr);
            return concatStr;
        } else if (isMrLang(lang)) {
            concatStr = context.getString(2131820999) + " " + (verse + 1);
            concatStr = toDevanagariDigits(concatStr);
            return concatStr;
        } else if (isNeLang(lang)) {
            concatStr = context.getString(2131821040) + " " + (verse + 1);
            concatStr = toDevanagariDigits(concatStr);
            return concatStr;
        } else if (isMlLang(lang)) {
            // Malayalam also uses the sign-based numeral builder, and the label text itself is
            // left unconverted.
            concatStr = context.getString(2131820992) + " " + toMalayalamNumeral(verse + 1);
            return concatStr;
        } else if (isBnLang(lang)) {
            concatStr = context.getString(2131820628) + " " + (verse + 1);
            concatStr = toBengaliDigits(concatStr);
            return concatStr;
        } else {

            // Reached for Hindi, English, the four foreign languages and unknown codes; these
            // share the section-specific arrays below and the Devanagari fallback.
            String[] numArray;
            String messageString;
            String[] referenceArray;
            String[] namesArray;

            String suffix = "";

            // Each handled case returns directly, so only shlok values other than 0, 5, 6 and 20
            // reach the generic label code after the if/else chain.
            switch (shlok) {
                case 0:
                    referenceArray = resources.getStringArray(2130903224);
                    namesArray = resources.getStringArray(2130903223);
                    // The first array takes priority: if its entry is non-empty it is used, and
                    // the second array's entry is appended after a newline only when that entry
                    // also has text.
                    if (isNonEmpty(referenceArray[verse])) {
                        messageString = referenceArray[verse];
                        if (namesArray[verse].length() > 0) {
                            messageString += "\n" + namesArray[verse];
                        }
                    } else if (isNonEmpty(namesArray[verse])) {
                        // Used only when the first array's entry is empty, so the result never
                        // starts with a newline.
                        messageString = namesArray[verse];
                    } else {
                        // When both entries are empty the verse gets an empty label rather than a
                        // numbered one.
                        messageString = suffix;
                    }
                    return messageString;
                // Sections 5, 20 and 6 each read one array and return its entry, or an empty
                // string when that entry has no text; none of them fall back to a numbered label.
                case 5:
                    numArray = resources.getStringArray(2130903248);
                    if (isNonEmpty(numArray[verse])) {
                        messageString = numArray[verse];
                    } else {
                        messageString = suffix;
                    }
                    return messageString;
                case 20:
                    numArray = resources.getStringArray(2130903241);
                    if (isNonEmpty(numArray[verse])) {
                        messageString = numArray[verse];
                    } else {
                        messageString = suffix;
                    }
                    return messageString;
                case 6:
                    numArray = resources.getStringArray(2130903251);
                    if (isNonEmpty(numArray[verse])) {
                        messageString = numArray[verse];
                    } else {
                        messageString = suffix;
                    }
                    return messageString;
            }
        }
        // Generic label: string 2131820828, a space and the one-based verse, all converted to
        // Devanagari digits, so verse 0 shows as the Devanagari form of "1".
        String label = context.getString(2131820828) + " ";
        concatStr = label + (verse + 1);
        concatStr = toDevanagariDigits(concatStr);
        return concatStr;
    }

    /**
     * Checks length only, so a string of spaces counts as non-empty, and a null argument throws
     * NullPointerException.
     */
    public final boolean isNonEmpty(final String string) {
        return string.length() > 0;
    }

    /**
     * Wraps a one-based "a-b" range in the separator s on both sides; for example arguments (s, 0,
     * 4) give s + "1-5" + s. The Integer arguments are unboxed, so null throws.
     */
    public String formatVerseRange(final String s, final Integer sAdhay, final Integer num) {
        return s + (sAdhay.intValue() + 1) + "-" + (num.intValue() + 1) + s;
    }

    /**
     * Loads the array for index through getVerseTextArray and returns its number element.
     */
    public String getVerseTextItem(final Resources resources, final int index, final int number) {

        return (getVerseTextArray(resources, index))[number];
    }

    /**
     * Heading text, a newline, then the range from formatVerseRange for chapter i and item index,
     * all one-based; the digits in the range stay ASCII.
     */
    public String getVerseNumbered(final Resources resources, final int i, final int index) {

        String returnString = (getHeadingArray(resources, i))[index] + '\n' + formatVerseRange("\u0965", i, index);
        return returnString;
    }

    /**
     * Applies the same flattening as getFlatTItem, so the newline before the range becomes a
     * single space.
     */
    public String getFlatVerseNumbered(final Resources resources, final int i, final int index) {

        return getVerseNumbered(resources, i, index).replaceAll("\n", " ").replaceAll(" {2,}+", " ");
    }

    /**
     * Returns "- " + string 2131820811 + " " + the one-based number in Devanagari digits, the
     * Devanagari counterpart of getCountLabel.
     */
    public String getRefText(final Resources resources, final int i) {

        return "- " + resources.getString(2131820811) + " " + toDevanagariDigits(Integer.toString(i + 1));
    }

    /**
     * Returns label, space, refArray[j] and the one-based position in parentheses in Devanagari
     * digits; for j = 2 the parentheses hold the Devanagari form of "3". refArray must be longer
     * than j.
     */
    public String getYText(final String[] refArray, final Resources res, final int j) {

        return res.getString(2131820828) + " " + refArray[j] + " (" + toDevanagariDigits(Integer.toString(j + 1)) + ")";
    }

    /**
     * Gujarati form of getYText with label 2131820802 and Gujarati digits in the parentheses.
     */
    public String getGujaratiRefTitle(final String[] refArray, final Resources res, final int j) {

        return res.getString(2131820802) + " " + refArray[j] + " (" + toGujaratiDigits(Integer.toString(j + 1)) + ")";
    }

    /**
     * Returns a fixed short link; the value is hard-coded rather than read from resources.
     */
    public String getHelpUrl() {

        return "https://bit.ly/2CVLzb3";
    }

    /**
     * Returns one fixed short link per chapter index 1 to 17; chapter 0 and any other value get
     * the initial link.
     */
    public String getBitlyUrl(final Integer sAdhay, final Integer num) {

        String baseUrl = "https://bit.ly/2rRnKuD";
        // Switching on an Integer unboxes it, so a null sAdhay throws NullPointerException before
        // any case is tested.
        switch (sAdhay) {
            case 1:
                baseUrl = "https://bit.ly/2BMRpd9";
                break;
            case 2:
                baseUrl = "https://bit.ly/2ByA6MC";
                break;
            case 3:
                baseUrl = "https://bit.ly/2RaqTUJ";
                break;
            case 4:
                baseUrl = "https://bit.ly/2rNjYm2";
                break;
            case 5:
                baseUrl = "https://bit.ly/2GCLGfk";
                break;
            case 6:
                baseUrl = "https://bit.ly/2RfOO4Z";
                break;
            case 7:
                baseUrl = "https://bit.ly/2CuYLmV";
                break;
            case 8:
                baseUrl = "https://bit.ly/2rRrxba";
                break;
            case 9:
                baseUrl = "https://bit.ly/2PZ2ZH8";
                break;
            case 10:
                baseUrl = "https://bit.ly/2T9tU4Y";
                break;
            case 11:
                baseUrl = "https://bit.ly/2EHOPIi";
                break;
            case 12:
                baseUrl = "https://bit.ly/2Lwa9BW";
                break;
            case 13:
                baseUrl = "https://bit.ly/2rTjVVU";
                break;
            case 14:
                baseUrl = "https://bit.ly/2rOMbc4";
                break;
            case 15:
                baseUrl = "https://bit.ly/2ShHxil";
                break;
            case 16:
                baseUrl = "https://bit.ly/2RdbYZF";
                break;
            case 17:
                baseUrl = "https://bit.ly/2EG9WL2";
                break;
            default:
                break;
        }
        return baseUrl;
    }

    /**
     * Builds a key from two numbers, for example (3, 7) gives "as_3_7"; the order of the arguments
     * matters because (7, 3) gives a different key.
     */
    public String getAsKey(final int first, final int second) {
        return "as_" + first + "_" + second;
    }

    /**
     * Same shape as getAsKey with the "ps_" prefix, so the two key families cannot collide for
     * equal numbers.
     */
    public String getPsKey(final int first, final int second) {
        return "ps_" + first + "_" + second;
    }

    /**
     * Each isXxLang predicate calls equalsIgnoreCase on its constant, so matching ignores case
     * ("gjlang" matches) and a null code simply returns false.
     */
    public boolean isBnLang(final String lang) {
        return "BnLang".equalsIgnoreCase(lang);
    }

    public boolean isDeLang(final String lang) {
        return "DeLang".equalsIgnoreCase(lang);
    }

    public boolean isEnLang(final String lang) {
        return "EnLang".equalsIgnoreCase(lang);
    }

    public boolean isEsLang(final String lang) {
        return "EsLang".equalsIgnoreCase(lang);
    }

    public boolean isFrLang(final String lang) {
        return "FrLang".equalsIgnoreCase(lang);
    }

    public boolean isGjLang(final String lang) {
        return "GjLang".equalsIgnoreCase(lang);
    }

    public boolean isHiLang(final String lang) {
        return "HiLang".equalsIgnoreCase(lang);
    }

    public boolean isKnLang(final String lang) {
        return "KnLang".equalsIgnoreCase(lang);
    }

    public boolean isMlLang(final String lang) {
        return "MlLang".equalsIgnoreCase(lang);
    }

    public boolean isMrLang(final String lang) {
        return "MrLang".equalsIgnoreCase(lang);
    }

    public boolean isNeLang(final String lang) {
        return "NeLang".equalsIgnoreCase(lang);
    }

    public boolean isTaLang(final String lang) {
        return "TaLang".equalsIgnoreCase(lang);
    }

    public boolean isTeLang(final String lang) {
        return "TeLang".equalsIgnoreCase(lang);
    }

    public boolean isZhTwLang(final String lang) {
        return "ZhTwLang".equalsIgnoreCase(lang);
    }

    // Hindi, Marathi and Nepali are all written in Devanagari
    public boolean isDevanagariLang(final String lang) {
        return isHiLang(lang) || isMrLang(lang) || isNeLang(lang);
    }

    /**
     * True for the four codes whose numbers these helpers write with Devanagari or Gujarati
     * digits.
     */
    public boolean isDevanagariOrGujaratiLang(final String lang) {
        return isDevanagariLang(lang) || isGjLang(lang);
    }

    /**
     * Groups English with the four languages that have separate resources in the getLocalized
     * getters.
     */
    public boolean isForeignLang(final String lang) {
        return isEnLang(lang) || isEsLang(lang) || isZhTwLang(lang) || isDeLang(lang) || isFrLang(lang);
    }

    /**
     * The nine Indian-language codes; no code belongs to both this set and isForeignLang.
     */
    public boolean isIndianLang(final String lang) {
        return isHiLang(lang) || isGjLang(lang) || isTaLang(lang) || isKnLang(lang) || isTeLang(lang)
                || isMrLang(lang) || isNeLang(lang) || isMlLang(lang) || isBnLang(lang);
    }

    /**
     * Replaces each ASCII digit by the Devanagari digit at the same position in the table, leaving
     * every other character unchanged; for example "Verse 12" keeps its letters and only the "1"
     * and "2" change.
     */
    public String toDevanagariDigits(final String str) {

        String astr = str;

        // Character.forDigit(d, 10) yields the characters '0' to '9', so the first table is just
        // the ASCII digits in order and the two tables must stay index-aligned.
        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] devanagariDigits = {'\u0966', '\u0967', '\u0968', '\u0969', '\u096A', '\u096B', '\u096C', '\u096D', '\u096E', '\u096F'};

        // Ten passes of String.replace, one per digit; because the output digits are never ASCII,
        // a later pass cannot re-replace an earlier result.
        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], devanagariDigits[j]);
        }

        return (astr);
    }

    /**
     * Same ten-pass replacement as toDevanagariDigits with the Gujarati digit table; non-digit
     * text passes through unchanged.
     */
    public String toGujaratiDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] gujaratiDigits = {'\u0AE6', '\u0AE7', '\u0AE8', '\u0AE9', '\u0AEA', '\u0AEB', '\u0AEC', '\u0AED', '\u0AEE', '\u0AEF'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], gujaratiDigits[j]);
        }

        return (astr);
    }

    /**
     * Kannada digit table, same position-for-position replacement as the other converters.
     */
    public final String toKannadaDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] kannadaDigits = {'\u0CE6', '\u0CE7', '\u0CE8', '\u0CE9', '\u0CEA', '\u0CEB', '\u0CEC', '\u0CED', '\u0CEE', '\u0CEF'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], kannadaDigits[j]);
        }

        return (astr);
    }

    /**
     * Digit-by-digit Tamil conversion, used by toTamilNumeral for single digits and for the parts
     * it assembles around the ten and hundred signs.
     */
    public final String toTamilDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] tamilDigits = {'\u0966', '\u0BE7', '\u0BE8', '\u0BE9', '\u0BEA', '\u0BEB', '\u0BEC', '\u0BED', '\u0BEE', '\u0BEF'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], tamilDigits[j]);
        }

        return (astr);
    }

    /**
     * Telugu digit table with the same replacement loop; getVerseLabel applies it to the whole
     * label text.
     */
    public final String toTeluguDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] teluguDigits = {'\u0C66', '\u0C67', '\u0C68', '\u0C69', '\u0C6A', '\u0C6B', '\u0C6C', '\u0C6D', '\u0C6E', '\u0C6F'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], teluguDigits[j]);
        }

        return (astr);
    }

    /**
     * Malayalam digit table, used by toMalayalamNumeral for single digits and for its parts.
     */
    public final String toMalayalamDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] malayalamDigits = {'\u0D66', '\u0D67', '\u0D68', '\u0D69', '\u0D6A', '\u0D6B', '\u0D6C', '\u0D6D', '\u0D6E', '\u0D6F'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], malayalamDigits[j]);
        }

        return (astr);
    }

    /**
     * Bengali digit table, same replacement loop as the other converters.
     */
    public final String toBengaliDigits(final String str) {

        String astr = str;

        final char[] numericals = {Character.forDigit(0, 10), Character.forDigit(1, 10), Character.forDigit(2, 10), Character.forDigit(3, 10), Character.forDigit(4, 10),
                Character.forDigit(5, 10), Character.forDigit(6, 10), Character.forDigit(7, 10), Character.forDigit(8, 10), Character.forDigit(9, 10)};

        final char[] bengaliDigits = {'\u09E6', '\u09E7', '\u09E8', '\u09E9', '\u09EA', '\u09EB', '\u09EC', '\u09ED', '\u09EE', '\u09EF'};

        for (int j = 0; j < numericals.length; j++) {
            astr = astr.replace(numericals[j], bengaliDigits[j]);
        }

        return (astr);
    }

    /**
     * Returns a hard-coded version string that getTitleWithLang places after label 2131820755.
     */
    public String getVersion() {

        return "7.10.4.19";
    }

    // Builds a Tamil numeral for up to three digits using the ten and hundred signs
    public final String toTamilNumeral(final int number) {

        // The ASCII text is kept as the result for numbers of four or more digits, which neither
        // branch below rewrites.
        String input = String.valueOf(number);
        Integer[] digits = splitDigits(number);

        // One digit is a plain digit replacement; from two to three digits the numeral is built
        // from parts.
        if (digits.length == 1) {
            input = toTamilDigits(input);
        } else if (digits.length > 1 && digits.length < 4) {
            Integer hundreds;
            Integer tens;
            Integer units;

            // Two-digit numbers get a zero hundreds value so the same parts code handles both
            // lengths.
            if (digits.length == 2) {
                hundreds = 0;
                tens = digits[0];
                units = digits[1];
            } else {
                hundreds = digits[0];
                tens = digits[1];
                units = digits[2];
            }

            String hundredsPart = "";
            // A zero units digit is dropped, so 20 ends with the ten sign and nothing after it.
            String unitsPart = units != 0 ? toTamilDigits(units.toString()) : "";
            // A tens digit of 1 writes no multiplier before the ten sign, so 12 becomes the ten
            // sign followed by the digit 2, while 25 becomes the digit 2, the ten sign and the
            // digit 5.
            String tensPart = tens > 1 ? toTamilDigits(tens.toString()) : "";
            String tenSign = "\u0BF0";
            String hundredSign = "\u0BF1";

            // With three digits and a zero tens digit the ten sign is dropped; if units is also
            // zero all parts after the hundred sign go, so 200 becomes the digit 2 and the hundred
            // sign only, and 105 becomes the hundred sign and the digit 5.
            if (digits.length == 3) {
                if (tens == 0) {
                    if (units == 0) {
                        unitsPart = "";
                        tensPart = "";
                        tenSign = "";
                    } else {
                        tenSign = "";
                    }
                }
                // As with tens, a hundreds digit of 1 writes the hundred sign alone without a
                // leading digit.
                if (hundreds > 1) {
                    hundredsPart = toTamilDigits(digits[0].toString());
                }
            } else {
                // Two-digit numbers never show the hundred sign.
                hundredSign = "";
            }
            // The order is hundreds digit, hundred sign, tens digit, ten sign, units digit; empty
            // parts drop out of the concatenation.
            input = hundredsPart + hundredSign + tensPart + tenSign + unitsPart;
        }
        return input;
    }

    /**
     * Returns the decimal digits most significant first, for example 305 gives [3, 0, 5] and 0
     * gives [0].
     */
    public final Integer[] splitDigits(final int number) {

        List<Integer> result = new ArrayList<>();
        appendDigits(number, result);
        return result.toArray(new Integer[0]);
    }

    /**
     * Recurses on number / 10 before adding number % 10, so higher digits are appended first.
     * Tracing 305: appendDigits(30) calls appendDigits(3), which adds 3; then 0 and 5 are added as
     * the calls return.
     */
    public final void appendDigits(final int number, final List<Integer> result) {

        // The recursion stops once the quotient is 0, so a single digit adds only itself.
        int residual = number / 10;
        if (residual > 0) {
            appendDigits(residual, result);
        }
        result.add(number % 10);
    }

    // Builds a Malayalam numeral for up to three digits using the ten and hundred signs
    public final String toMalayalamNumeral(final int number) {

        // Same structure as toTamilNumeral with Malayalam digits and Malayalam ten and hundred
        // signs: 12 becomes the ten sign and the digit 2, and four or more digits stay ASCII.
        String input = String.valueOf(number);
        Integer[] digits = splitDigits(number);

        // Single digits are replaced directly; two or three digits are assembled from parts.
        if (digits.length == 1) {
            input = toMalayalamDigits(input);
        } else if (digits.length > 1 && digits.length < 4) {
            Integer hundreds;
            Integer tens;
            Integer units;

            if (digits.length == 2) {
                hundreds = 0;
                tens = digits[0];
                units = digits[1];
            } else {
                hundreds = digits[0];
                tens = digits[1];
                units = digits[2];
            }

            String hundredsPart = "";
            String unitsPart = units != 0 ? toMalayalamDigits(units.toString()) : "";
            String tensPart = tens > 1 ? toMalayalamDigits(tens.toString()) : "";
            String tenSign = "\u0D70";
            String hundredSign = "\u0D71";

            // The three-digit rules match the Tamil builder: a zero tens digit drops the ten sign,
            // zero tens and units drop everything after the hundred sign, and a hundreds digit of
            // 1 writes no leading digit.
            if (digits.length == 3) {
                if (tens == 0) {
                    if (units == 0) {
                        unitsPart = "";
                        tensPart = "";
                        tenSign = "";
                    } else {
                        tenSign = "";
                    }
                }
                if (hundreds > 1) {
                    hundredsPart = toMalayalamDigits(digits[0].toString());
                }
            } else {
                hundredSign = "";
            }
            // Parts are concatenated hundreds digit, hundred sign, tens digit, ten sign, units
            // digit; for 345 that is the digits 3, 4 and 5 separated by the two signs.
            input = hundredsPart + hundredSign + tensPart + tenSign + unitsPart;
        }

        return input;
    }

    /**
     * Each getLabel wrapper returns one fixed string resource through the given Activity or
     * Context; the parameter type only limits which callers can pass their object and does not
     * change the lookup.
     */
    public String getLabel2131820861(Activity activity) {
        return activity.getString(2131820861);
    }

    public String getLabel2131820697(Context context) {
        return context.getString(2131820697);
    }

    public String getLabel2131820863(Activity activity) {
        return activity.getString(2131820863);
    }

    public String getLabel2131820698(Context context) {
        return context.getString(2131820698);
    }

    public String getLabel2131820864(Activity activity) {
        return activity.getString(2131820864);
    }

    public String getLabel2131820699(Context context) {
        return context.getString(2131820699);
    }

    public String getLabel2131820865(Activity activity) {
        return activity.getString(2131820865);
    }

    public String getLabel2131820700(Context context) {
        return context.getString(2131820700);
    }

    public String getLabel2131820872(Activity activity) {
        return activity.getString(2131820872);
    }

    public String getLabel2131820702(Activity activity) {
        return activity.getString(2131820702);
    }

    public String getLabel2131820873(Activity activity) {
        return activity.getString(2131820873);
    }

    public String getLabel2131820703(Activity activity) {
        return activity.getString(2131820703);
    }

    public String getLabel2131821036(Activity activity) {
        return activity.getString(2131821036);
    }

    public String getLabel2131820875(Activity activity) {
        return activity.getString(2131820875);
    }

    public String getLabel2131820882(Activity activity) {
        return activity.getString(2131820882);
    }

    public String getLabel2131820883(Activity activity) {
        return activity.getString(2131820883);
    }

    public String getLabel2131820842(Activity activity) {
        return activity.getString(2131820842);
    }

    public String getLabel2131820941(Activity activity) {
        return activity.getString(2131820941);
    }

    public String getLabel2131820841(Activity activity) {
        return activity.getString(2131820841);
    }

    /**
     * Typed to PustakShlokActivity, so only that screen can call it, although the resolved string
     * would be the same from any Context.
     */
    public String getLabel2131820993(PustakShlokActivity activity) {
        return activity.getString(2131820993);
    }

    public String getLabel2131820845(Activity activity) {
        return activity.getString(2131820845);
    }

    public String getLabel2131820994(PustakShlokActivity activity) {
        return activity.getString(2131820994);
    }

    public String getLabel2131820849(Activity activity) {
        return activity.getString(2131820849);
    }

    /**
     * getShlokLabel2131820995 and getAppLabel2131820995 read the same resource; they differ only
     * in taking a ShlokActivity or the Application object as the Context.
     */
    public String getShlokLabel2131820995(ShlokActivity activity) {
        return activity.getString(2131820995);
    }

    public String getLabel2131820850(Activity activity) {
        return activity.getString(2131820850);
    }

    public String getAppLabel2131820995(ShrimadBhagavadGitaApplication application) {
        return application.getString(2131820995);
    }

    public String getLabel2131820843(Activity activity) {
        return activity.getString(2131820843);
    }

    public String getLabel2131820729(BaseAppCompatActivity activity) {
        return activity.getString(2131820729);
    }

    public String getLabel2131820996(ShlokActivity activity) {
        return activity.getString(2131820996);
    }

    public String getLabel2131820851(Activity activity) {
        return activity.getString(2131820851);
    }

    public String getLabel2131821042(Context context) {
        return context.getString(2131821042);
    }

    public String getLabel2131820796(Activity activity) {
        return activity.getString(2131820796);
    }

    public String getAppLabel2131820752(ShrimadBhagavadGitaApplication application) {
        return application.getString(2131820752);
    }

    public String getLabel2131820721(Activity activity) {
        return activity.getString(2131820721);
    }

    public String getLabel2131820816(Activity activity) {
        return activity.getString(2131820816);
    }

    public String getLabel2131820753(BaseAppCompatActivity activity) {
        return activity.getString(2131820753);
    }

    public String getLabel2131820722(Activity activity) {
        return activity.getString(2131820722);
    }

    public String getLabel2131820854(Activity activity) {
        return activity.getString(2131820854);
    }

    public String getLabel2131820754(BaseAppCompatActivity activity) {
        return activity.getString(2131820754);
    }

    public String getLabel2131821050(Activity activity) {
        return activity.getString(2131821050);
    }

    public String getLabel2131820855(Activity activity) {
        return activity.getString(2131820855);
    }

    public String getLabel2131820755(BaseAppCompatActivity activity) {
        return activity.getString(2131820755);
    }

    public String getLabel2131821101(Context context) {
        return context.getString(2131821101);
    }

    public String getLabel2131821058(Activity activity) {
        return activity.getString(2131821058);
    }

    public String getLabel2131820856(Activity activity) {
        return activity.getString(2131820856);
    }

    public String getLabel2131820756(BaseAppCompatActivity activity) {
        return activity.getString(2131820756);
    }

    public String getLabel2131821060(Activity activity) {
        return activity.getString(2131821060);
    }

    public String getLabel2131820857(Activity activity) {
        return activity.getString(2131820857);
    }

    public String getLabel2131821106(Context context) {
        return context.getString(2131821106);
    }

    public String getLabel2131820718(Activity activity) {
        return activity.getString(2131820718);
    }

    public String getLabel2131820757(BaseAppCompatActivity activity) {
        return activity.getString(2131820757);
    }

    public String getLabel2131820719(Activity activity) {
        return activity.getString(2131820719);
    }

    public String getLabel2131821070(Activity activity) {
        return activity.getString(2131821070);
    }

    public String getLabel2131820720(Activity activity) {
        return activity.getString(2131820720);
    }

    public String getLabel2131820758(BaseAppCompatActivity activity) {
        return activity.getString(2131820758);
    }

    public String getLabel2131821093(Activity activity) {
        return activity.getString(2131821093);
    }

    public String getLabel2131820725(BaseAppCompatActivity activity) {
        return activity.getString(2131820725);
    }

    public String getLabel2131820762(Context context) {
        return context.getString(2131820762);
    }

    public String getLabel2131821100(BaseAppCompatActivity activity) {
        return activity.getString(2131821100);
    }

    public String getLabel2131820610(Context context) {
        return context.getString(2131820610);
    }

    public String getLabel2131820731(Activity activity) {
        return activity.getString(2131820731);
    }

    public String getLabel2131820763(Context context) {
        return context.getString(2131820763);
    }

    public String getLabel2131821099(Activity activity) {
        return activity.getString(2131821099);
    }

    public String getLabel2131820585(Activity activity) {
        return activity.getString(2131820585);
    }

    public String getLabel2131820732(Activity activity) {
        return activity.getString(2131820732);
    }

    public String getLabel2131820764(Context context) {
        return context.getString(2131820764);
    }

    public String getLabel2131821128(Activity activity) {
        return activity.getString(2131821128);
    }

    public String getLabel2131820866(Activity activity) {
        return activity.getString(2131820866);
    }

    /**
     * getAdhyayLabel2131820600 and getPustakLabel2131820600 also resolve the same id for two
     * different activity types.
     */
    public String getAdhyayLabel2131820600(AdhyayActivity activity) {
        return activity.getString(2131820600);
    }

    public String getLabel2131820749(Activity activity) {
        return activity.getString(2131820749);
    }

    public String getLabel2131820784(Activity activity) {
        return activity.getString(2131820784);
    }

    public String getLabel2131821129(Activity activity) {
        return activity.getString(2131821129);
    }

    public String getLabel2131820869(Activity activity) {
        return activity.getString(2131820869);
    }

    public String getLabel2131820602(LangSelectActivity activity) {
        return activity.getString(2131820602);
    }

    public String getLabel2131820750(Activity activity) {
        return activity.getString(2131820750);
    }

    public String getLabel2131820789(Activity activity) {
        return activity.getString(2131820789);
    }

    public String getLabel2131820874(Activity activity) {
        return activity.getString(2131820874);
    }

    public String getLabel2131820603(LangSelectActivity activity) {
        return activity.getString(2131820603);
    }

    public String getLabel2131820770(BaseAppCompatActivity activity) {
        return activity.getString(2131820770);
    }

    public String getLabel2131821113(Activity activity) {
        return activity.getString(2131821113);
    }

    public String getLabel2131820867(Activity activity) {
        return activity.getString(2131820867);
    }

    public String getPustakLabel2131820600(PustakActivity activity) {
        return activity.getString(2131820600);
    }

    public String getLabel2131820771(BaseAppCompatActivity activity) {
        return activity.getString(2131820771);
    }

    public String getLabel2131820810(Activity activity) {
        return activity.getString(2131820810);
    }

    public String getLabel2131820876(Activity activity) {
        return activity.getString(2131820876);
    }

    public String getLabel2131820605(PustakShlokActivity activity) {
        return activity.getString(2131820605);
    }

    public String getLabel2131820772(BaseAppCompatActivity activity) {
        return activity.getString(2131820772);
    }

    public String getLabel2131820801(BaseAppCompatActivity activity) {
        return activity.getString(2131820801);
    }

    public String getLabel2131820797(Activity activity) {
        return activity.getString(2131820797);
    }

    public String getLabel2131820606(PustakShlokActivity activity) {
        return activity.getString(2131820606);
    }

    public String getLabel2131820773(BaseAppCompatActivity activity) {
        return activity.getString(2131820773);
    }

    public String getLabel2131820826(BaseAppCompatActivity activity) {
        return activity.getString(2131820826);
    }

    public String getLabel2131820818(Activity activity) {
        return activity.getString(2131820818);
    }

    public String getLabel2131820607(ShlokActivity activity) {
        return activity.getString(2131820607);
    }

    public String getLabel2131820774(BaseAppCompatActivity activity) {
        return activity.getString(2131820774);
    }

    public String getLabel2131820877(Activity activity) {
        return activity.getString(2131820877);
    }

    public String getLabel2131820608(ShlokActivity activity) {
        return activity.getString(2131820608);
    }

    public String getLabel2131820775(BaseAppCompatActivity activity) {
        return activity.getString(2131820775);
    }

    public String getLabel2131820878(Activity activity) {
        return activity.getString(2131820878);
    }

    public String getLabel2131820609(ShlokActivity activity) {
        return activity.getString(2131820609);
    }

    public String getLabel2131820787(BaseAppCompatActivity activity) {
        return activity.getString(2131820787);
    }

    public String getLabel2131821124(Activity activity) {
        return activity.getString(2131821124);
    }

    public String getLabel2131820613(Activity activity) {
        return activity.getString(2131820613);
    }

    public String getLabel2131821125(Activity activity) {
        return activity.getString(2131821125);
    }

    public String getLabel2131820615(Activity activity) {
        return activity.getString(2131820615);
    }

    public String getLabel2131821130(Context context) {
        return context.getString(2131821130);
    }

    public String getLabel2131820616(Activity activity) {
        return activity.getString(2131820616);
    }

    public String getLabel2131821131(Activity activity) {
        return activity.getString(2131821131);
    }

    public String getLabel2131820617(Activity activity) {
        return activity.getString(2131820617);
    }

    public String getLabel2131820804(Activity activity) {
        return activity.getString(2131820804);
    }

    public String getLabel2131820618(Activity activity) {
        return activity.getString(2131820618);
    }

    public String getLabel2131820594(Context context) {
        return context.getString(2131820594);
    }

    public String getLabel2131820830(Activity activity) {
        return activity.getString(2131820830);
    }

    public String getLabel2131820619(Activity activity) {
        return activity.getString(2131820619);
    }

    public String getLabel2131821051(Activity activity) {
        return activity.getString(2131821051);
    }

    public String getLabel2131820631(Activity activity) {
        return activity.getString(2131820631);
    }

    public String getLabel2131820620(BaseAppCompatActivity activity) {
        return activity.getString(2131820620);
    }

    /**
     * The three final getters feed getHiTitle and getTitleForLang, which place 2131820693 before
     * the year, 2131820695 after it and 2131820692 at the end.
     */
    public final String getLabel2131820692(Activity activity) {
        return activity.getString(2131820692);
    }

    public final String getLabel2131820693(Activity activity) {
        return activity.getString(2131820693);
    }

    public final String getLabel2131820695(Activity activity) {
        return activity.getString(2131820695);
    }

    public String getLabel2131820860(Activity activity) {
        return activity.getString(2131820860);
    }

    // Texts of the verse and pustak text screens (share sheet, links, karma), from shlok.xml.

    public String getShareLabel(Context context) {
        // These getters resolve named R.string fields rather than raw numeric ids, so the link
        // between the Java name and the resource survives when the resource table is regenerated.
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_share_label);
    }

    public String getFollowUsLabel(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_follow_us_label);
    }

    public String getFacebookUrl(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_facebook_url);
    }

    public String getTwitterUrl(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_twitter_url);
    }

    public String getAppStoreUrl(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_app_store_url);
    }

    public String getShareUrlPrefix(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_share_url_prefix);
    }

    public String getHindiUrlPrefix(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_hindi_url_prefix);
    }

    /** Shown when a free prashth chinh is used. */
    public String getUsageMessage(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_usage_message);
    }

    /** Format of the notice when karma points pay for a prashth chinh; %d is the cost. */
    public String getReadingFormat(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_reading_format);
    }

    /** Karma item name of a paid prashth chinh. */
    public String getReadingLabel(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_reading_label);
    }

    /** Karma item name of the quick-earn dialog's reward. */
    public String getKarmaDialogTitle(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_karma_dialog_title);
    }

    /** What the quick-earn dialog's points are for, inserted into its subtitle. */
    public String getKarmaDialogMessage(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_karma_dialog_message);
    }

    /** Karma item name of the daily read reward. */
    public String getLanguageTitle(Context context) {
        return context.getString(com.garnonex.SBGitaHi4.R.string.shlok_language_title);
    }
}
