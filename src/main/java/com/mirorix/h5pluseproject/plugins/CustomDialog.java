/*
 * Shows a full-screen dialog whose layout background is a caller-supplied bitmap. createDialog
 * stores the bitmap and a weak reference to the new dialog in static fields. onWindowFocusChanged
 * later looks up the layout view and applies that stored bitmap as its background.
 */
package com.mirorix.h5pluseproject.plugins;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.LinearLayout;

import com.yyw.lhsj.R;

import java.lang.ref.WeakReference;

public class CustomDialog extends Dialog {
    private static WeakReference<CustomDialog> customDialog;
    private LinearLayout ll_dialog;
    private static Context mContext;
    private static Bitmap bitmap;

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {

        super(context, theme);
    }

    /**
     * Each call replaces the shared dialog and bitmap, so only the latest image is
     * kept. The dialog cannot be dismissed by back or by touching outside it.
     */
    public static CustomDialog createDialog(Context context, Bitmap bmp) {
        bitmap = bmp;
        // The dialog's style and content layout come from app resources; setContentView must run
        // before onWindowFocusChanged can find the background view.
        CustomDialog customDialog = new CustomDialog(context, R.style.CustomProgressDialog);
        CustomDialog.customDialog = new WeakReference<>(customDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setContentView(R.layout.sujie_dialog);
        customDialog.setCancelable(false);
        // The window fills the screen in both directions, so the bitmap background covers the
        // whole display.
        customDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        return customDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The reference is set by createDialog, so this returns early only if that factory was
        // never called.
        if (customDialog == null) {
            return;
        }

        // 用传入的图片作为对话框背景
        ll_dialog = findViewById(R.id.ll_sjh5_dialog);
        Log.e("sjsdk","bmp get and not Exception");
        // The background is set on every focus change, whether focus is gained or lost, and always
        // from the most recently stored bitmap.
        ll_dialog.setBackground(new BitmapDrawable(bitmap));
    }
}
