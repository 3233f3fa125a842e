package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which ARouter's bytecode still names when it makes a route's
 * fragment (an Android build's jetifier points that name at androidx). With this class present ARouter's check for
 * it simply fails and the androidx fragment it made is handed back.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
