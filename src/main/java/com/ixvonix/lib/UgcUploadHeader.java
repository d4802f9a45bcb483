package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * The header of the user-made (UGC) pictures list: one button that asks to upload a picture of
 * the player's own. A click is passed to the {@link OnUploadClickListener}.
 */
public class UgcUploadHeader extends FrameLayout {

    /** Told when the upload button is clicked. */
    public interface OnUploadClickListener {
        void onUploadClick();
    }

    public final Button uploadButton;
    public OnUploadClickListener onUploadClickListener;

    public UgcUploadHeader(Context context) {
        this(context, null);
    }

    public UgcUploadHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        uploadButton = new Button(context);
        uploadButton.setText(R.string.ugc_upload_button);
        addView(uploadButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        uploadButton.setOnClickListener(v -> {
            if (onUploadClickListener != null) {
                onUploadClickListener.onUploadClick();
            }
        });
    }

    public void setOnUploadClickListener(OnUploadClickListener listener) {
        onUploadClickListener = listener;
    }
}
