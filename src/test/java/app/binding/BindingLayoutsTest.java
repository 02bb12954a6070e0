/*
 * Inflates every view-binding class that has a source file under src/main/java/app/binding, each
 * through its static inflate method, in a themed context with a throwaway FrameLayout as parent.
 * An error thrown inside inflate is collected with its cause, so one run reports every broken
 * layout. Any other error, such as a class that cannot be loaded or is not a ViewBinding, fails
 * the test at once.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.heelscrush.pumps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Every binding class finds each view it binds, with its type, in the layout it inflates. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // AppTheme is applied so that layouts using theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        // The path is relative to the working directory; if it is missing, list returns null and
        // the loop below throws.
        String[] names = new File("src/main/java/app/binding").list();
        for (String name : names) {
            Class<?> type = Class.forName("app.binding." + name.replace(".java", ""));
            try {
                FrameLayout parent = new FrameLayout(inflater.getContext());
                ViewBinding binding;
                try {
                    // The three-argument form is tried first; a binding for a merge-rooted layout
                    // has only inflate(inflater, parent), which the catch falls back to.
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class).invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                assertTrue(binding.getRoot() != null);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing with an empty list puts every collected failure into the assertion message.
        assertEquals(new ArrayList<String>(), failures);
        // Keeps a scan that found only a few files from passing with almost nothing checked.
        assertTrue(names.length > 100);
    }
}
