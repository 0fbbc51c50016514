/* Stand-in for the list item animator of an outside library whose package is hidden ("unnamed"). */
package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class ListItemAnimator extends DefaultItemAnimator {
}
