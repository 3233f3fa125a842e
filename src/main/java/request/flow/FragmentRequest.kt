package request.flow

import androidx.fragment.app.Fragment

/** What a route request answered: the fragment the path leads to (null when it leads to none) and how long it took. */
class FragmentRequest(val fragment: Fragment?, val duration: Long)
