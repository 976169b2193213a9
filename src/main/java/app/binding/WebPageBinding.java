/*
 * Holds a back button and a WebView plus a ClickListener item; setItem and the binding logic are
 * left to a concrete subclass, and no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class WebPageBinding extends ViewDataBinding 
{
  public WebPageBinding(
    Object obj, 
    View view, 
    ImageButton imageButton, 
    WebView webView)
  {
    super(obj, view, 0);
    this.backButton = imageButton;
    this.webView = webView;
  }

  public final ImageButton backButton;

  public final WebView webView;

  public ClickListener item;

  public abstract void setItem(ClickListener clickListener);
}
