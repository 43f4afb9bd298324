// Stand-in for the maker's ad base activity, which is not part of this project: an Activity that adds nothing.
package net.obsatix.biz;

import android.app.Activity;

public abstract class AbstractBizActivity extends Activity {
}
