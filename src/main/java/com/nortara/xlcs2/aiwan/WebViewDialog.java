/*
 * Shows a modal dialog with a title, a web page loaded from the given URL, and a confirm button
 * that closes it. The style, layout, drawables and view ids are looked up by name through
 * MResource at run time, not through generated R constants. All setup happens in onCreate. It
 * binds the views, narrows the container to 400dp in landscape, and sets the web view's height to
 * half the longer screen side. Links followed inside the page load in the same web view.
 */
package com.nortara.xlcs2.aiwan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huosdk.huounion.sdk.HuoUnionSDK;
import com.huosdk.huounion.sdk.util.DisplayUtils;
import com.huosdk.huounion.sdk.util.MResource;
import com.huosdk.huounion.sdk.util.stream.ConvertUtils;

public class WebViewDialog extends Dialog {
    private static final String TAG = WebViewDialog.class.getSimpleName();
    private Context context;
    String title;
    String url;

    LinearLayout llContainer;
    TextView tvTitle;
    WebView webView;
    TextView tvConfirm;

    public WebViewDialog(Context context, String title, String url) {
        // The dialog theme is resolved by name, so a missing style resource changes only how the
        // dialog looks, not how it is built.
        super(context, MResource.getIdByName(context, "R.style.huo_sdk_custom_dialog"));
        this.context = context;
        this.title = title;
        this.url = url;
    }

    /**
     * Converts a dp value into pixels for this dialog's context, using the same helper as the
     * landscape width below.
     */
    private int getPx(float dp) {
        return ConvertUtils.dp2px(getContext(), dp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById lookups, or they return null.
        setContentView(MResource.getIdByName(getContext(), "R.layout.huouniongame_center_web_view"));
        llContainer = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_web_ll_container"));
        tvTitle = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_web_tv_title"));
        webView = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_web_view"));
        tvConfirm = findViewById(MResource.getIdByName(getContext(), "R.id.huounion_web_tv_confirm"));

        llContainer.setBackgroundResource(MResource.getIdByName(getContext(), "R.drawable.huouniongame_center_web_view_bg"));
        tvConfirm.setBackgroundResource(MResource.getIdByName(getContext(), "R.drawable.huouniongame_center_confirm_btn_bg2"));
        // In landscape the container width is fixed at 400dp; in portrait it keeps whatever the
        // layout gives it.
        if (HuoUnionSDK.getInstance().isLandScape()){
            llContainer.getLayoutParams().width = ConvertUtils.dp2px(getContext(), 400);
        }

        tvTitle.setText(title);
        webView.loadUrl(url);
        int width = DisplayUtils.getScreenWidth();
        int height = DisplayUtils.getScreenHeight();
        // Takes half of the longer screen side whatever the orientation, so 1080x2340 and
        // 2340x1080 both give a height of 1170px.
        webView.getLayoutParams().height = height > width ? height / 2 : width / 2;
        // A zoom of 100 keeps page text at its authored size even if the user has raised the
        // system font scale.
        webView.getSettings().setTextZoom(100);
        // Loading the URL here and returning true keeps every clicked link inside this web view,
        // so no browser is opened.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewDialog.this.dismiss();
            }
        });
    }
}
