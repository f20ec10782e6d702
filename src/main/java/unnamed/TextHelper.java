package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.TextView;

/**
 * Sets the screens' localized title texts (the activities' textHelper).
 */
public final class TextHelper {

    private static final TextHelper INSTANCE = new TextHelper();

    public static TextHelper getInstance() {
        return INSTANCE;
    }

    /** The adhyay's name as header and its number as subtitle, as its row on the Adhyay list shows them. */
    public void showAdhyayHeader(TextView header, TextView subtitle, String lang, Integer adhyay, Activity activity) {
        LocalizedText text = LocalizedText.getInstance();
        Resources res = activity.getResources();
        if (text.isGjLang(lang)) {
            header.setText(text.getPairedText(text.getArray2130903173(res), text.getArray2130903174(res), adhyay));
            subtitle.setText(text.getCountLabel(res, adhyay));
        } else if (text.isForeignLang(lang)) {
            header.setText(text.getPairedText(text.getDefaultArray(res), text.getAltArray(res), adhyay));
            subtitle.setText(text.getLocalizedLabel(activity, lang) + " " + (adhyay + 1) + ". " + text.getLocalizedArrayItem(res, adhyay, lang));
        } else {
            header.setText(text.getPairedText(text.getDefaultArray(res), text.getAltArray(res), adhyay));
            subtitle.setText(text.getRefText(res, adhyay));
        }
    }

    /** The pustak's name in the language. */
    public void bindTitle(TextView title, String lang, Integer pustak, Activity activity) {
        title.setText(LocalizedText.getInstance().getLangArrayItem(activity.getResources(), pustak, lang));
    }
}
