/* Stand-in for the base activity of an outside library whose package is hidden ("unnamed"). */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
