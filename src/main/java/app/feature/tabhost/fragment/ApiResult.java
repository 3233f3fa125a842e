/*
 * Chooses the fragment for the tab host from the registry's default tab items. It throws when
 * there are no items, returns a new ContentTabsFragment when there are two or more, and otherwise
 * lets the single tab build its own fragment.
 */
package app.feature.tabhost.fragment;

import androidx.fragment.app.Fragment;

import com.zc.dc.StringDecoder;
import app.binding.weather3.TabRegistry;
import app.fragment.host.FragmentTab;
import app.main.home.content.ContentTabsFragment;

public final class ApiResult {
  public static final ApiResult INSTANCE = new ApiResult();

  private ApiResult() {
  }

  public final Fragment getFragment() {
    if (TabRegistry.Companion.getInstance().createDefaultItems().isEmpty()) {
      throw new RuntimeException(StringDecoder.decrypt(new byte[]{}, 85));
    } else {
      FragmentTab tab;
      // The list is fetched again for each check. With exactly one item, get(0) is safe, and that
      // tab's createFragment supplies the result.
      if (TabRegistry.Companion.getInstance().createDefaultItems().size() > 1) {
         ContentTabsFragment pageFragment = new ContentTabsFragment();
         Fragment fragment = (Fragment)pageFragment;
         return fragment;
      } else {
         tab = TabRegistry.Companion.getInstance().createDefaultItems().get(0);
         Fragment fragment = tab.createFragment();
         return fragment;
      }
    }
  }
}
