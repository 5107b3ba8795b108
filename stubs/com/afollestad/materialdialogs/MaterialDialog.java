// Stand-in for the Material Dialogs library's MaterialDialog: a framework AlertDialog built from
// the Builder's title, content, icon, buttons and progress bar.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * Extends the framework AlertDialog here, whereas the library's MaterialDialog builds its own
 * layout on a plain Dialog.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.content);
        setIcon(builder.icon);
        if (builder.positiveText != null)
            setButton(BUTTON_POSITIVE, builder.positiveText, press(builder.onPositive, DialogAction.POSITIVE));
        if (builder.negativeText != null)
            setButton(BUTTON_NEGATIVE, builder.negativeText, press(builder.onNegative, DialogAction.NEGATIVE));
        if (builder.progress) {
            ProgressBar bar = new ProgressBar(builder.context, null, builder.horizontal
                    ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
            bar.setIndeterminate(builder.indeterminate);
            bar.setMax(builder.max);
            setView(bar);
        }
        setCancelable(builder.cancelable);
    }

    /** The framework closes the dialog after the button's listener has run. */
    private DialogInterface.OnClickListener press(final SingleButtonCallback callback, final DialogAction action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callback != null)
                    callback.onClick(MaterialDialog.this, action);
            }
        };
    }

    /** The input field; no dialog here is built with one. */
    public final EditText g() {
        return null;
    }

    public final View f() {
        return getWindow().getDecorView();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private Drawable icon;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private boolean progress;
        private boolean indeterminate;
        private int max;
        private boolean horizontal;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder b(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder a(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder c(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder d(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder a(SingleButtonCallback onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public Builder b(SingleButtonCallback onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public Builder a(boolean indeterminate, int max) {
            this.progress = true;
            this.indeterminate = indeterminate;
            this.max = max;
            return this;
        }

        public Builder a(boolean horizontal) {
            this.horizontal = horizontal;
            return this;
        }

        public Builder b(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public final Context a() {
            return context;
        }

        public MaterialDialog b() {
            return new MaterialDialog(this);
        }

        public MaterialDialog c() {
            MaterialDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
