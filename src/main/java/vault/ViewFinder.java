package vault;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import net.sollelor.app.R;

/** Finds a view among the descendants of a root by id (null when absent), and small helpers its callers use. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View findChildView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findChild(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findView(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View find(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findById(int id, View root) {
        return findChildViewById(id, root);
    }

    public static View findViewById(int id, View root) {
        return findChildViewById(id, root);
    }

    /** The last name of a path (a folder path may end with a separator). */
    public static String resolveName(String path) {
        return new File(path).getName();
    }

    public static String withDefault(String text) {
        return text == null ? "" : text;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Adds the item when checked (once), removes it otherwise. */
    public static <T> void updateSelection(List<T> selected, boolean isChecked, T item) {
        if (isChecked) {
            if (!selected.contains(item)) {
                selected.add(item);
            }
        } else {
            selected.remove(item);
        }
    }

    public static <T> void updateSelectedFiles(List<T> selected, boolean isChecked, T item) {
        updateSelection(selected, isChecked, item);
    }

    /** Shows a vault file of [type] (1 image, 2 video, 3 audio, 4 other): a picture in imageView, marked by iconView for a video; else the type's icon. */
    public static void loadThumbnail(Context context, int type, String path, ImageView imageView, ImageView iconView) {
        iconView.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (type == 1 || type == 2) {
            Glide.with(context).load(new File(path)).into(imageView);
        } else {
            imageView.setImageResource(type == 3 ? R.drawable.icon_audio_file : R.drawable.ic_document);
        }
    }
}
