/*
 * Web chrome client that moves a page's fullscreen view into a separate container and back, leaves
 * fullscreen when an embedded video finishes, routes file chooser requests to its host and asks
 * the user about page permission requests. onShowCustomView hides the normal content, adds the
 * page's FrameLayout to browserContainer and records it with its callback; onHideCustomView undoes
 * those steps only while customViewShown is set. The optional listener hears both transitions. The
 * host is used as a Fragment or an Activity when it is one.
 */
package app.checkout;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import app.base.R;

public class FullscreenChromeClient extends WebChromeClient
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public View contentView;
    public ViewGroup browserContainer;
    /**
     * True between a handled show and the next hide; it guards hide from running twice or without
     * a prior show.
     */
    public boolean customViewShown;
    public FullscreenListener fullscreenListener;

    public FrameLayout customViewContainer;
    public CustomViewCallback customViewCallback;

    /**
     * Pending chooser callback, kept until a new chooser request replaces it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public Object host;

    public FullscreenChromeClient() {}

    public FullscreenChromeClient(Object host, View contentView, ViewGroup browserContainer) {
        this.host = host;
        this.contentView = contentView;
        this.browserContainer = browserContainer;
    }

    public interface FullscreenListener {
        void onFullscreenChanged(boolean fullscreen);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // Views that are not FrameLayouts are ignored, leaving the page outside fullscreen.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The focused child is read before the frame is re-parented into the container.
            View focusedChild = frameLayout.getFocusedChild();

            this.customViewShown = true;
            this.customViewContainer = frameLayout;
            this.customViewCallback = customViewCallback;

            this.contentView.setVisibility(View.INVISIBLE);
            browserContainer.addView(customViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            browserContainer.setVisibility(View.VISIBLE);

            // Only a focused VideoView gets listeners, so completion of that video calls
            // onHideCustomView.
            if (focusedChild instanceof VideoView) {
                VideoView videoView = (VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            }

            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(true);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        // The requested orientation is ignored.
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (customViewShown) {
            browserContainer.setVisibility(View.INVISIBLE);
            browserContainer.removeView(customViewContainer);
            contentView.setVisibility(View.VISIBLE);
            // The callback is only notified when its class name lacks ".chromium.".
            if (customViewCallback != null && !customViewCallback.getClass().getName().contains(".chromium.")) {
                customViewCallback.onCustomViewHidden();
            }
            // State is reset after the views are restored, so a second hide call does nothing.
            customViewShown = false;
            customViewContainer = null;
            customViewCallback = null;

            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(false);
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // A still pending chooser is answered with null first, so the page sees its earlier
        // request cancelled before the new one is kept.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // Both host kinds start the chooser with request code 100.
            if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, 100);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, 100);
            }
        } catch (ActivityNotFoundException e) {
            // With no app to handle the intent, the callback is dropped and false tells the web
            // view this client will not invoke it.
            this.filePathCallback = null;
            return false;
        }
        return true;
    }

    /* --- Permissions Browser --- */
    /** The page's request is put to the user with its origin: OK grants it, cancel (or no screen to ask on) denies it. */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        // A Fragment host yields its activity, which is null while the fragment is detached; any
        // other host type yields null.
        final Activity activity = host instanceof Fragment ? ((Fragment) host).getActivity() : host instanceof Activity ? (Activity) host : null;
        if (activity == null) {
            request.deny();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built inside runOnUiThread, which runs at once when already on the
                // UI thread and otherwise posts the work.
                new AlertDialogHelper(activity).showConfirmDialog(activity.getString(R.string.web_permission_request, String.valueOf(request.getOrigin())),
                        null, () -> request.grant(new String[]{
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                        PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID,
                        PermissionRequest.RESOURCE_MIDI_SYSEX,
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE
                }), true, activity.getString(R.string.button_title_cancel), request::deny);
            }
        });
    }

    @Override
    public View getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }
}
