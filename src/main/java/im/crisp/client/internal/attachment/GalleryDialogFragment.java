/*
 * Shows the session's filtered file payloads in a full-screen dialog, one page per file, with a
 * control bar for previous, next, close, download and zoom reset. The constructor snapshots the
 * list and picks the start page. onCreateView builds the pager and binds the buttons. The adapter
 * reports back through the GalleryView callbacks: per-page top offsets for the control bar via
 * setPageOffset, and a presenter via setPresenter while a page is zoomed. Paging and the control
 * bar are disabled until that zoom is reset. currentIndex is the shared state that page changes,
 * button clicks, the offsets and the download all read.
 */
package im.crisp.client.internal.attachment;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import im.crisp.client.R;
import im.crisp.client.internal.content.FilePayload;
import im.crisp.client.internal.bus.ChatController;
import im.crisp.client.internal.gallery.GalleryAdapter;
import im.crisp.client.internal.gallery.GalleryPresenter;
import im.crisp.client.internal.session.GalleryViewPager;
import im.crisp.client.internal.session.ThemeUtils;
import im.crisp.client.internal.cache.SessionStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryDialogFragment extends DialogFragment implements GalleryPresenter.GalleryView {

    /**
     * Snapshot of the files to page through, taken once when the fragment is built; page positions
     * index into it.
     */
    @NonNull
    private final List<FilePayload> items;
    /**
     * One control-bar top margin per page, at the same index as items; each starts at 0 until
     * setPageOffset reports a value.
     */
    @NonNull
    private final List<Integer> offsets;
    /**
     * Page currently shown; kept in step with the pager by onPageSelected.
     */
    private int currentIndex;

    /**
     * Non-null only while a page is zoomed.
     */
    private GalleryPresenter presenter;

    private GalleryViewPager pager;
    private ViewGroup controls;
    private Button previousButton;
    private Button nextButton;
    private Button closeButton;
    private Button downloadButton;
    private Button zoomButton;

    /**
     * With no file given, the gallery opens on the first item.
     */
    public GalleryDialogFragment() {
        this(null);
    }

    /**
     * The close button: the controller tells the host to dismiss the gallery.
     */
    public static void closeFromView(View view) {
        ChatController.getInstance().dispatchUserClosed();
    }

    @NonNull
    public static GalleryDialogFragment newInstance(@NonNull FilePayload file) {
        return new GalleryDialogFragment(file);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it runs here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, ThemeUtils.getDialogThemeId(requireContext()));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature has to be requested before the dialog's content is set, which happens
        // after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_dialog_gallery, container, false);

        // Setup view pager
        pager = new GalleryViewPager(inflater.getContext());
        // The fragment is passed as the adapter's view callback, so pages can call setPageOffset
        // and setPresenter on it.
        pager.setAdapter(new GalleryAdapter(getContext(), items, this));
        // Set after the adapter so the start index refers to an existing page.
        pager.setCurrentItem(currentIndex);
        ((FrameLayout) view.findViewById(R.id.crisp_sdk_gallery_pager_placeholder))
                .addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Setup control bar
        controls = view.findViewById(R.id.crisp_sdk_gallery_controls);
        previousButton = view.findViewById(R.id.crisp_sdk_gallery_previous);
        downloadButton = view.findViewById(R.id.crisp_sdk_gallery_download);
        closeButton = view.findViewById(R.id.crisp_sdk_gallery_close);
        nextButton = view.findViewById(R.id.crisp_sdk_gallery_next);
        zoomButton = view.findViewById(R.id.crisp_sdk_gallery_zoom);
        // Runs only after every button is found, because it changes their visibility.
        updateNavigation();

        setupListeners();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Done in onStart, once the dialog window exists, so it fills the screen instead of
            // wrapping its content.
            if (window != null) {
                // Always keep full-screen dimensions
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Stores the offset for any page, but moves and shows the control bar only for the visible
     * page. Other pages' values wait in offsets until onPageSelected applies them. position must
     * lie within items, or the list set throws.
     */
    @Override
    public void setPageOffset(int position, int offset) {
        this.offsets.set(position, offset);
        if (position == currentIndex) {
            updateTopMargin();
            showControls();
        }
    }

    @Override
    public void setPresenter(@NonNull GalleryPresenter presenter) {
        // A non-null presenter means a page has entered zoom, so paging and controls are switched
        // off here.
        this.presenter = presenter;
        updateZoomState();
    }

    private GalleryDialogFragment(@Nullable FilePayload file) {
        // If file is not in the list, or is null, indexOf gives -1 and the gallery falls back to
        // index 0. For example, with three items and file at index 2, the gallery opens on the
        // last page.
        this.items = SessionStore.getInstance().getFilteredMessages();
        this.offsets = new ArrayList<>(Collections.nCopies(items.size(), 0));
        int index = file != null ? items.indexOf(file) : -1;
        this.currentIndex = index != -1 ? index : 0;
    }

    private void setupListeners() {
        // Only listen to page changes when there are several pages
        if (items.size() > 1) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float offset, int offsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentIndex = position;
                    updateTopMargin();
                    updateNavigation();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    switch (state) {
                        case ViewPager.SCROLL_STATE_IDLE:
                            showControls();
                            break;
                        case ViewPager.SCROLL_STATE_DRAGGING:
                        case ViewPager.SCROLL_STATE_SETTLING:
                            hideControls();
                            break;
                    }
                }
            });
        }

        // Each listener receives this fragment and an integer code that selects the action.
        previousButton.setOnClickListener(new SettingsClickListener(this, 0));
        nextButton.setOnClickListener(new SettingsClickListener(this, 1));
        closeButton.setOnClickListener(v -> ChatController.getInstance().dispatchUserClosed());
        downloadButton.setOnClickListener(new SettingsClickListener(this, 2));
        zoomButton.setOnClickListener(new SettingsClickListener(this, 3));
    }

    static void onPreviousClickFor(GalleryDialogFragment fragment, View view) {
        // Button visibility from updateNavigation keeps this from being offered on the first page.
        fragment.pager.setCurrentItem(fragment.currentIndex - 1, true);
    }

    static void onNextClickFor(GalleryDialogFragment fragment, View view) {
        fragment.pager.setCurrentItem(fragment.currentIndex + 1, true);
    }

    static void onDownloadClickFor(GalleryDialogFragment fragment, View view) {
        fragment.downloadImage();
    }

    static void onZoomClickFor(GalleryDialogFragment fragment, View view) {
        // Zoom is reset first, and the presenter is then dropped so that updateZoomState takes its
        // "not zoomed" branch and turns paging and controls back on.
        fragment.presenter.resetZoom();
        fragment.presenter = null;
        fragment.updateZoomState();
    }

    private void updateTopMargin() {
        ((FrameLayout.LayoutParams) controls.getLayoutParams()).topMargin = offsets.get(currentIndex);
    }

    /**
     * Hides whichever arrow would leave the list. With three items: index 0 shows only next, index
     * 2 shows only previous, and index 1 shows both. With one item, index 0 hides both, since next
     * needs more than one item. With an empty list, index 0 also hides both.
     */
    private void updateNavigation() {
        if (currentIndex == 0) {
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        } else if (currentIndex == items.size() - 1) {
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    private void downloadImage() {
        FilePayload file = items.get(currentIndex);
        // The URL is converted to a string and re-parsed, because DownloadManager.Request takes an
        // android.net.Uri.
        Uri fileUri = Uri.parse(file.getUrl().toString());
        String fileName = file.getName();

        DownloadManager downloadManager = (DownloadManager) requireContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(fileUri)
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, new File(fileName).getName());
        // Lets the media scanner index the downloaded file so it shows up in gallery apps.
        request.allowScanningByMediaScanner();

        downloadManager.enqueue(request);
    }

    private void hideControls() {
        // The visibility check skips redundant setVisibility calls while scroll states repeat.
        if (controls.getVisibility() != View.GONE) controls.setVisibility(View.GONE);
    }

    private void showControls() {
        if (controls.getVisibility() != View.VISIBLE) controls.setVisibility(View.VISIBLE);
    }

    /**
     * While zoomed, swiping is blocked and only the zoom-reset button is shown. Otherwise the
     * pager swipes and the full control bar returns.
     */
    private void updateZoomState() {
        if (presenter != null) {
            pager.setEnabled(false);
            hideControls();
            zoomButton.setVisibility(View.VISIBLE);
        } else {
            pager.setEnabled(true);
            showControls();
            zoomButton.setVisibility(View.GONE);
        }
    }

}
