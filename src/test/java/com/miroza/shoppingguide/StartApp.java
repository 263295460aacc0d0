package com.miroza.shoppingguide;

import static com.miroza.shoppingguide.ContentServerRule.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1166595.R;
import com.miroza.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command, {@code mvn -q test -Dtest=StartApp}: runs IndexActivity, the app's launcher,
 * under Robolectric against the content-server stand-in, prints the texts that the screen shows
 * and saves a picture of the screen to target/start.png. Its name has no Test in it, so a plain
 * {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public ContentServerRule rule = new ContentServerRule();

    @Test
    public void start() throws Exception {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> {
            View list = activity.findViewById(R.id.swipe_target);
            TextView hint = (TextView) activity.findViewById(R.id.tv_search_keyword);
            return list instanceof RecyclerView && ((RecyclerView) list).getChildCount() > 2 && hint.length() > 0;
        });
        // The pictures come from the stand-in too; they are drawn once Glide has them.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.img_goods_pic)).getDrawable() != null);

        View screen = activity.getWindow().getDecorView();
        System.out.println("IndexActivity shows:");
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /** The texts of the views on the screen, in drawing order. */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
