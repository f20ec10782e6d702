// Stand-in for material-dialogs' MaterialDialog (Builder, SingleButtonCallback = ButtonCallback):
// a framework Dialog with a title, the content and positive/neutral/negative buttons; a button
// shows when it has a text.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;

public class MessageDialog extends Dialog {

    public interface ButtonCallback {
        void onClick(MessageDialog dialog, DialogButton which);
    }

    private final Button positiveButton;
    private final Button neutralButton;
    private final Button negativeButton;

    MessageDialog(final Builder builder) {
        super(builder.context);
        Context context = builder.context;
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextSize(20);
        title.setGravity(builder.titleGravity.gravity);
        title.setTypeface(builder.mediumFont, Typeface.BOLD);
        TextView content = new TextView(context);
        content.setText(builder.content);
        content.setTypeface(builder.regularFont);
        content.setPadding(0, pad / 2, 0, pad / 2);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Neutral and negative buttons get no callback, and their texts stay null because this
        // builder has no setter for them, so both stay hidden; MaterialDialog's builder also takes
        // neutral and negative texts and callbacks.
        neutralButton = button(context, builder.neutralText, builder.neutralColor, DialogButton.NEUTRAL, null);
        negativeButton = button(context, builder.negativeText, builder.negativeColor, DialogButton.NEGATIVE, null);
        positiveButton = button(context, builder.positiveText, builder.positiveColor, DialogButton.POSITIVE, builder.onPositive);
        buttons.addView(neutralButton);
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(title);
        root.addView(content);
        root.addView(buttons);
        setContentView(root);
    }

    private Button button(Context context, CharSequence text, int color, final DialogButton which, final ButtonCallback callback) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(MessageDialog.this, which);
                }
                // Every click dismisses after the callback, as MaterialDialog does with its
                // default autoDismiss, which cannot be turned off here.
                dismiss();
            }
        });
        return button;
    }

    public Button getActionButton(DialogButton which) {
        switch (which) {
            case POSITIVE:
                return positiveButton;
            case NEGATIVE:
                return negativeButton;
            default:
                return neutralButton;
        }
    }

    public static class Builder {

        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence neutralText;
        CharSequence negativeText;
        ButtonCallback onPositive;
        Typeface mediumFont;
        Typeface regularFont;
        GravityEnum titleGravity = GravityEnum.START;
        int positiveColor = 0xFF000000;
        int neutralColor = 0xFF000000;
        int negativeColor = 0xFF000000;
        int widgetColor;
        int buttonRippleColorRes;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder onPositive(ButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder typeface(Typeface medium, Typeface regular) {
            mediumFont = medium;
            regularFont = regular;
            return this;
        }

        public Builder titleGravity(GravityEnum gravity) {
            titleGravity = gravity;
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        /**
         * Stored but never read, since the dialog has no widgets; MaterialDialog tints its widgets
         * with it.
         */
        public Builder widgetColor(int color) {
            widgetColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder neutralColor(int color) {
            neutralColor = color;
            return this;
        }

        /**
         * Stored but never read: the buttons get no ripple colour, unlike MaterialDialog.
         */
        public Builder buttonRippleColorRes(int colorRes) {
            buttonRippleColorRes = colorRes;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
