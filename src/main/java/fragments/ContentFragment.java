package fragments;

import androidx.fragment.app.Fragment;

/** A page fragment that shows a piece of cached content; it announces itself with a ContentEvent. */
public class ContentFragment extends Fragment {
}
