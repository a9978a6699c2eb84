package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecoverBinding2 {
   public final HeaderBinding sourceOne;
   public final HeaderBinding sourceTwo;
   public final ImageView imageView;
   public final ConstraintLayout constraintRoot;
   public final RecyclerView listView;

   public RecoverBinding2(HeaderBinding sourceOne, HeaderBinding sourceTwo, ImageView imageView, ConstraintLayout constraintRoot, RecyclerView listView) {
      this.sourceOne = sourceOne;
      this.sourceTwo = sourceTwo;
      this.imageView = imageView;
      this.constraintRoot = constraintRoot;
      this.listView = listView;
   }

}
