/*
 * Pairs a refresh button with a web view and holds the click handler that a subclass binds through
 * setClickHandler; the base class watches no local fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public final Button refreshButton;
    public final WebView webView;
    public ClickListener clickHandler;

    public WebPageBinding2(Object obj, View rootView, Button refreshButton, WebView webView) {
        super(obj, rootView, 0);
        this.refreshButton = refreshButton;
        this.webView = webView;
    }

    public abstract void setClickHandler(ClickListener clickListener);
}
