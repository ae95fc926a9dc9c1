/*
 * Renders main's window in native graphics mode into an ARGB bitmap and writes it as PNG to
 * target/main.png, relative to the working directory, then prints the absolute path. Nothing is
 * asserted, so it fails only if starting main or writing the file throws.
 */
package seven.zero.eltv;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app at its launcher, main, and writes a picture of its window to target/main.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
	@Test
	public void start() throws Exception {
		View window = start(main.class, null).getWindow().getDecorView();
		// Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
		// decor view must already be laid out.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File png = new File("target/main.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("main's window: " + png);
	}
}
