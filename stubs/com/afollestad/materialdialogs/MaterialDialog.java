// Stand-in for material-dialogs (not served here): a small dialog on android.app.AlertDialog with title, content and three coloured buttons.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Unlike the library's MaterialDialog, which builds on its own Dialog base and layout, this stub
 * is a platform AlertDialog, so its buttons are the platform's.
 */
public class MaterialDialog extends AlertDialog {
    protected MaterialDialog(Context context) {
        super(context);
    }

    public final View getActionButton(DialogAction which) {
        return getButton(which.which);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private final CharSequence[] texts = new CharSequence[DialogAction.values().length];
        private final Integer[] colors = new Integer[DialogAction.values().length];
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder positiveText(int textRes) {
            return text(DialogAction.POSITIVE, textRes);
        }

        public Builder negativeText(int textRes) {
            return text(DialogAction.NEGATIVE, textRes);
        }

        public Builder neutralText(int textRes) {
            return text(DialogAction.NEUTRAL, textRes);
        }

        public Builder positiveColor(int color) {
            return color(DialogAction.POSITIVE, color);
        }

        public Builder negativeColor(int color) {
            return color(DialogAction.NEGATIVE, color);
        }

        public Builder neutralColor(int color) {
            return color(DialogAction.NEUTRAL, color);
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        private Builder text(DialogAction action, int textRes) {
            texts[action.ordinal()] = context.getText(textRes);
            return this;
        }

        private Builder color(DialogAction action, int color) {
            colors[action.ordinal()] = color;
            return this;
        }

        /** Creates the dialog's views at once, so getActionButton works before show(). */
        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            for (DialogAction action : DialogAction.values()) {
                if (texts[action.ordinal()] == null) continue;
                // Only the positive button can run a callback in this stub; the library's builder
                // also offers onNegative and onNeutral.
                dialog.setButton(action.which, texts[action.ordinal()], (d, w) -> {
                    if (action == DialogAction.POSITIVE && onPositive != null) onPositive.onClick(dialog, action);
                });
            }
            dialog.create();
            for (DialogAction action : DialogAction.values()) {
                if (colors[action.ordinal()] != null) dialog.getButton(action.which).setTextColor(colors[action.ordinal()]);
            }
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
