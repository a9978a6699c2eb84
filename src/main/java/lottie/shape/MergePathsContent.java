/*
 * Combines the paths of several contents into one path according to a merge mode. absorbContents
 * takes the path contents listed before this object out of the shared content list and keeps them.
 * getPath then either concatenates their paths or combines them with a Path boolean operation.
 * setContents forwards to every absorbed content, so absorption must happen first for those
 * contents to get their siblings.
 */
package lottie.shape;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;

import app.animation.content.AnimatableTransform;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(19)
public final class MergePathsContent implements PathContent, GreedyContent {
    public final Path firstPath = new Path();
    public final MergePaths mergePaths;
    public final Path opPath = new Path();
    public final Path resultPath = new Path();
    /**
     * Filled by absorbContents with the nearest preceding path content first. For example, the
     * list [A, B, this] yields [B, A].
     */
    public final ArrayList contents = new ArrayList();

    public MergePathsContent(MergePaths mergePaths2) {
        if (mergePaths2 != null) {
            this.mergePaths = mergePaths2;
            return;
        }
        // A null MergePaths makes the constructor throw a NullPointerException.
        throw null;
    }

    @Override // lottie.shape.Content
    public final void setContents(List<Content> list, List<Content> list2) {
        for (int i = 0; i < this.contents.size(); i++) {
            ((PathContent) this.contents.get(i)).setContents(list, list2);
        }
    }

    @Override // lottie.shape.GreedyContent
    public final void absorbContents(ListIterator<Content> listIterator) {
        // Skip back to this content, then take every path content before it.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        while (listIterator.hasPrevious()) {
            Content previous = listIterator.previous();
            // Non-path contents stay in the list; absorbed ones are removed from it, so their
            // owner no longer treats them as separate contents.
            if (previous instanceof PathContent) {
                this.contents.add((PathContent) previous);
                listIterator.remove();
            }
        }
    }

    @Override // lottie.shape.PathContent
    public final Path getPath() {
        this.resultPath.reset();
        // When if__4 is set, the reset, empty path is returned and no contents are combined.
        if (this.mergePaths.if__4) {
            return this.resultPath;
        }
        switch (this.mergePaths.do__5) {
            case MERGE:
                for (int i = 0; i < this.contents.size(); i++) {
                    this.resultPath.addPath(((PathContent) this.contents.get(i)).getPath());
                }
                break;
            case ADD:
                applyOp(Path.Op.UNION);
                break;
            case SUBTRACT:
                // The op call applies REVERSE_DIFFERENCE, which subtracts opPath, built from
                // contents[0], from firstPath, built from the rest. With contents [B, A], the
                // result is A minus B.
                applyOp(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                applyOp(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                applyOp(Path.Op.XOR);
                break;
            default:
                break;
        }
        return this.resultPath;
    }

    @TargetApi(19)
    public final void applyOp(Path.Op op) {
        Matrix matrix;
        this.firstPath.reset();
        this.opPath.reset();
        // Walks from the last absorbed content down to index 1, building firstPath. Index 0 is
        // kept out because it goes into opPath on its own.
        for (int size = this.contents.size() - 1; size >= 1; size--) {
            PathContent pathContent = (PathContent) this.contents.get(size);
            if (pathContent instanceof ContentGroup) {
                ContentGroup contentGroup = (ContentGroup) pathContent;
                List<PathContent> pathList = contentGroup.getPathList();
                for (int size2 = pathList.size() - 1; size2 >= 0; size2--) {
                    Path path2 = ((PathContent) pathList.get(size2)).getPath();
                    AnimatableTransform animatableTransform = contentGroup.transform;
                    // A group without an AnimatableTransform uses its own matrix after reset,
                    // which is the identity, so its paths are added unchanged.
                    if (animatableTransform != null) {
                        matrix = animatableTransform.getMatrix();
                    } else {
                        contentGroup.matrix.reset();
                        matrix = contentGroup.matrix;
                    }
                    path2.transform(matrix);
                    this.firstPath.addPath(path2);
                }
            } else {
                this.firstPath.addPath(pathContent.getPath());
            }
        }
        // get(0) throws IndexOutOfBoundsException when no contents were absorbed, so ADD,
        // SUBTRACT, INTERSECT and EXCLUDE_INTERSECTIONS need at least one.
        PathContent pathContent2 = (PathContent) this.contents.get(0);
        if (pathContent2 instanceof ContentGroup) {
            ContentGroup contentGroup2 = (ContentGroup) pathContent2;
            List<PathContent> pathList2 = contentGroup2.getPathList();
            for (int i = 0; i < pathList2.size(); i++) {
                Path path3 = ((PathContent) pathList2.get(i)).getPath();
                AnimatableTransform animatableTransform2 = contentGroup2.transform;
                if (animatableTransform2 != null) {
                    path3.transform(animatableTransform2.getMatrix());
                } else {
                    contentGroup2.matrix.reset();
                    path3.transform(contentGroup2.matrix);
                }
                this.opPath.addPath(path3);
            }
        } else {
            // A non-group first content is copied into opPath with set, replacing whatever opPath
            // held.
            this.opPath.set(pathContent2.getPath());
        }
        this.resultPath.op(this.opPath, this.firstPath, op);
    }
}
