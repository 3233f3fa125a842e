/*
 * Serves Android resource lookups from two resource tables at once. The inherited Resources state
 * is built from the host's assets, display metrics and configuration, and a second Resources
 * object is held as a delegate. Each id-based getter first writes a debug log line with the id in
 * hex, then asks isDelegatedResource which table owns the id and calls that table with the same
 * arguments. getIdentifier routes by name and package through isSkippedIdentifier instead, and
 * getValue(String, ...) chains the two by turning the name into an id first. Display metrics,
 * attribute and bundle parsing, and configuration updates skip logging and always use the host
 * state.
 */
package com.kwad.sdk.context;

import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.core.log.Logger2;
import com.zc.dc.ORIM;

import java.io.IOException;
import java.io.InputStream;

import com.zc.dc.StringDecoder;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Resources built on the host's assets that routes each lookup either to the wrapped
 * delegate or to the host implementation, logging every request.
 */
public final class ResourcesWrapper extends Resources {
    /**
     * Second resource table. It serves every id that fails the host check and every name lookup
     * that isSkippedIdentifier rejects. It is set once in the constructor and never replaced, so
     * if it is null, each delegated call throws NullPointerException.
     */
    private final Resources delegate;

    public ResourcesWrapper(Resources hostResources, Resources delegate) {
        // Because the superclass is built on the host's AssetManager, metrics and configuration,
        // every super call below reads the host's tables. The delegate keeps its own assets and
        // configuration, and nothing in this class changes them.
        super(hostResources.getAssets(), hostResources.getDisplayMetrics(), hostResources.getConfiguration());
        this.delegate = delegate;
    }

    /**
     * Returns true when a name lookup goes to the delegate: either argument is empty, the name
     * lacks the expected prefix, or the package is not the expected one.
     */
    private static boolean isSkippedIdentifier(String name, String defPackage) {
        // The checks run left to right and short-circuit, so the emptiness tests guard the later
        // calls and a null name never reaches startsWith. Both string comparisons are
        // case-sensitive. Only a non-empty name that has the decoded prefix, paired with exactly
        // the decoded package, yields false and is resolved by the host.
        return TextUtils.isEmpty(name)
                || TextUtils.isEmpty(defPackage)
                || !name.startsWith(StringDecoder.decode(new byte[]{}, 140))
                || !StringDecoder.decode(new byte[]{}, 146).equals(defPackage);
    }

    /**
     * Returns true when the prefixed hex form of the id does not start with the host prefix,
     * in which case the delegate serves the resource.
     */
    private static boolean isDelegatedResource(int id) {
        // Builds a decoded prefix followed by Integer.toHexString(id), then tests whether that
        // starts with a second decoded string. toHexString treats the id as unsigned and drops
        // leading zeros: 0x7f010001 gives "7f010001" and 0x01010000 gives "1010000". So the
        // leading digits of the id decide the route, and an id with fewer hex digits lines up
        // differently against the test string. An id of 0 gives "0" and follows the same rule.
        return !new StringBuilder(ORIM.decrypt(new byte[]{}, 92)).append(Integer.toHexString(id)).toString().startsWith(StringDecoder.decode(new byte[]{}, 173));
    }

    @Override
    @NonNull
    public final XmlResourceParser getAnimation(int id) {
        // Logging happens before routing, so every call is recorded whichever table answers. The
        // returned parser must be closed by the caller whichever table produced it.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 138), new StringBuilder(StringDecoder.decode(new byte[]{}, 218)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getAnimation(id);
        }
        return super.getAnimation(id);
    }

    @Override
    public final boolean getBoolean(int id) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 239), new StringBuilder(StringDecoder.decode(new byte[]{}, 217)).append(Integer.toHexString(id)).toString());
        // Routing looks only at the id. If the chosen table lacks the id, that table throws
        // Resources.NotFoundException, and nothing here retries the other table.
        if (isDelegatedResource(id)) {
            return this.delegate.getBoolean(id);
        }
        return super.getBoolean(id);
    }

    @Override
    @Deprecated
    public final int getColor(int id) {
        // Theme-less variant: the chosen table resolves the color without theme attributes, unlike
        // the overload further down that takes a Theme.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 165), new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getColor(id);
        }
        return super.getColor(id);
    }

    @Override
    @NonNull
    @RequiresApi(api = 23)
    public final ColorStateList getColorStateList(int id, @Nullable Theme theme) {
        // The log call is wrapped so that a failure while building or writing the message is
        // reported with its stack trace through the other Logger2, and the lookup still goes
        // ahead. The other getters have no such guard, so there an exception from logging aborts
        // the lookup.
        try {
            Logger2.debug(ORIM.decrypt(new byte[]{}, 26), new StringBuilder(ORIM.decrypt(new byte[]{-25, -126, -12, -70, -35, -113, -14, 43, 88, 64, 19, -2, -45, -43, -34, 58, -50, 108, -18, -69, 11, 62}, 204)).append(Integer.toHexString(id)).toString());
        } catch (Exception e) {
            Logger2.error(ORIM.decrypt(new byte[]{}, 31), app.base.common.core.support.log.Logger2.stackTraceOf(e));
        }
        if (isDelegatedResource(id)) {
            return this.delegate.getColorStateList(id, theme);
        }
        return super.getColorStateList(id, theme);
    }

    @Override
    public final float getDimension(int id) {
        // Returns the scaled float. The two pixel variants below differ only in how the chosen
        // table converts that value, not in how they are routed.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 105), new StringBuilder(StringDecoder.decode(new byte[]{}, 83)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDimension(id);
        }
        return super.getDimension(id);
    }

    @Override
    public final int getDimensionPixelOffset(int id) {
        // The standard conversion truncates toward zero, so 10.7px becomes 10.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 183), new StringBuilder(ORIM.decrypt(new byte[]{}, 115)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDimensionPixelOffset(id);
        }
        return super.getDimensionPixelOffset(id);
    }

    @Override
    public final int getDimensionPixelSize(int id) {
        // The standard conversion rounds and keeps any non-zero dimension at least one pixel, so
        // 10.5px becomes 11 and 0.2px becomes 1.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 179), new StringBuilder(ORIM.decrypt(new byte[]{}, 240)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDimensionPixelSize(id);
        }
        return super.getDimensionPixelSize(id);
    }

    @Override
    public final DisplayMetrics getDisplayMetrics() {
        // Always returns the host metrics held by the superclass. The delegate's metrics are never
        // consulted, and no log line is written.
        return super.getDisplayMetrics();
    }

    @Override
    @Deprecated
    public final Drawable getDrawable(int id) {
        // Drawables from either table may be shared through that table's cache, so a caller that
        // changes one should call mutate() first.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 152), new StringBuilder(ORIM.decrypt(new byte[]{}, 245)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDrawable(id);
        }
        return super.getDrawable(id);
    }

    @Override
    @Deprecated
    @Nullable
    public final Drawable getDrawableForDensity(int id, int density) {
        // density is passed through unchanged; only the id decides which table answers.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 9), new StringBuilder(ORIM.decrypt(new byte[]{}, 108)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDrawableForDensity(id, density);
        }
        return super.getDrawableForDensity(id, density);
    }

    @Override
    @RequiresApi(api = 29)
    public final float getFloat(int id) {
        // The base method exists only from API 29, so callers must check the SDK level before
        // calling this.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 209), new StringBuilder(StringDecoder.decode(new byte[]{}, 128)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getFloat(id);
        }
        return super.getFloat(id);
    }

    @Override
    @NonNull
    @RequiresApi(api = 26)
    public final Typeface getFont(int id) {
        // Requires API 26, like the base method. The Typeface comes from whichever table owns the
        // id.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 145), new StringBuilder(StringDecoder.decode(new byte[]{}, 205)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getFont(id);
        }
        return super.getFont(id);
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        // base and pbase are forwarded as given. A fraction of 50% with base 200 returns 100 from
        // the chosen table, while a 50%p fraction scales pbase instead.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 207), new StringBuilder(StringDecoder.decode(new byte[]{}, 244)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getFraction(id, base, pbase);
        }
        return super.getFraction(id, base, pbase);
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        // The log line joins the name and the package with a decoded separator, because no id
        // exists yet to log.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 183), new StringBuilder(ORIM.decrypt(new byte[]{}, 135)).append(name).append(StringDecoder.decode(new byte[]{}, 107)).append(defPackage).toString());
        // Routing goes by name and package, not by id. A null package, an empty one or a different
        // one sends the lookup to the delegate, so any call with a null defPackage reaches the
        // delegate. The standard implementations return 0 when the name is not found.
        if (isSkippedIdentifier(name, defPackage)) {
            return this.delegate.getIdentifier(name, defType, defPackage);
        }
        return super.getIdentifier(name, defType, defPackage);
    }

    @Override
    @NonNull
    public final int[] getIntArray(int id) {
        // The returned array comes from one table only; its values are never merged with the other
        // table.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 211), new StringBuilder(StringDecoder.decode(new byte[]{}, 100)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getIntArray(id);
        }
        return super.getIntArray(id);
    }

    @Override
    public final int getInteger(int id) {
        Logger2.debug(ORIM.decrypt(new byte[]{}, 37), new StringBuilder(StringDecoder.decode(new byte[]{}, 126)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getInteger(id);
        }
        return super.getInteger(id);
    }

    @Override
    @NonNull
    public final XmlResourceParser getLayout(int id) {
        // The caller must close the returned layout parser.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 48), new StringBuilder(ORIM.decrypt(new byte[]{}, 92)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getLayout(id);
        }
        return super.getLayout(id);
    }

    @Override
    @Deprecated
    public final Movie getMovie(int id) {
        // Deprecated like the base method; the id alone decides which table decodes the movie.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 236), new StringBuilder(StringDecoder.decode(new byte[]{}, 209)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getMovie(id);
        }
        return super.getMovie(id);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity) {
        // The plural form is picked under the chosen table's own configuration.
        // updateConfiguration here never touches the delegate, so the two tables may pick forms
        // for different locales.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 192), new StringBuilder(ORIM.decrypt(new byte[]{}, 171)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getQuantityString(id, quantity);
        }
        return super.getQuantityString(id, quantity);
    }

    @Override
    @NonNull
    public final CharSequence getQuantityText(int id, int quantity) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 65), new StringBuilder(ORIM.decrypt(new byte[]{}, 144)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getQuantityText(id, quantity);
        }
        return super.getQuantityText(id, quantity);
    }

    @Override
    public final String getResourceEntryName(int resId) {
        // The four name queries route like the value getters. Asking for the name of a delegated
        // id returns the delegate's entry, type and package names.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 1), new StringBuilder(ORIM.decrypt(new byte[]{}, 62)).append(Integer.toHexString(resId)).toString());
        if (isDelegatedResource(resId)) {
            return this.delegate.getResourceEntryName(resId);
        }
        return super.getResourceEntryName(resId);
    }

    @Override
    public final String getResourceName(int id) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 207), new StringBuilder(ORIM.decrypt(new byte[]{}, 194)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getResourceName(id);
        }
        return super.getResourceName(id);
    }

    @Override
    public final String getResourcePackageName(int resId) {
        // The package name reported comes from the table the id routes to.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 198), new StringBuilder(ORIM.decrypt(new byte[]{}, 243)).append(Integer.toHexString(resId)).toString());
        if (isDelegatedResource(resId)) {
            return this.delegate.getResourcePackageName(resId);
        }
        return super.getResourcePackageName(resId);
    }

    @Override
    public final String getResourceTypeName(int resId) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 113), new StringBuilder(ORIM.decrypt(new byte[]{}, 139)).append(Integer.toHexString(resId)).toString());
        if (isDelegatedResource(resId)) {
            return this.delegate.getResourceTypeName(resId);
        }
        return super.getResourceTypeName(resId);
    }

    @Override
    @NonNull
    public final String getString(int id) {
        // Throws NotFoundException from the chosen table if the id is missing there; there is no
        // default.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 104), new StringBuilder(StringDecoder.decode(new byte[]{}, 238)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getString(id);
        }
        return super.getString(id);
    }

    @NonNull
    @Override
    public final String[] getStringArray(int id) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 247), new StringBuilder(ORIM.decrypt(new byte[]{}, 114)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getStringArray(id);
        }
        return super.getStringArray(id);
    }

    @NonNull
    @Override
    public final CharSequence getText(int id) {
        // Styled text is returned as the chosen table stores it, with spans kept.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 135), new StringBuilder(ORIM.decrypt(new byte[]{}, 241)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getText(id);
        }
        return super.getText(id);
    }

    @Override
    @NonNull
    public final CharSequence[] getTextArray(int id) {
        Logger2.debug(StringDecoder.decode(new byte[]{}, 199), new StringBuilder(StringDecoder.decode(new byte[]{}, 230)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getTextArray(id);
        }
        return super.getTextArray(id);
    }

    @Override
    public final void getValue(int id, TypedValue outValue, boolean resolveRefs) {
        // void: the chosen table writes into outValue and the other table never touches it. When
        // resolveRefs is false, a reference left in outValue may point into either table.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 96), new StringBuilder(StringDecoder.decode(new byte[]{}, 151)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            this.delegate.getValue(id, outValue, resolveRefs);
        } else {
            super.getValue(id, outValue, resolveRefs);
        }
    }

    @Override
    public final void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) {
        // Same routing as getValue, with the density forwarded to the chosen table.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 240), new StringBuilder(ORIM.decrypt(new byte[]{}, 225)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            this.delegate.getValueForDensity(id, density, outValue, resolveRefs);
        } else {
            super.getValueForDensity(id, density, outValue, resolveRefs);
        }
    }

    @Override
    @NonNull
    public final XmlResourceParser getXml(int id) {
        // The caller must close the returned XML parser.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 112), new StringBuilder(ORIM.decrypt(new byte[]{}, 95)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getXml(id);
        }
        return super.getXml(id);
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet set, int[] attrs) {
        // Always resolves against host state without logging. The caller must recycle the returned
        // TypedArray.
        return super.obtainAttributes(set, attrs);
    }

    @Override
    @NonNull
    public final TypedArray obtainTypedArray(int id) {
        // The caller must recycle the TypedArray. Its entries are resolved by the table that
        // produced the array.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 227), new StringBuilder(StringDecoder.decode(new byte[]{}, 121)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.obtainTypedArray(id);
        }
        return super.obtainTypedArray(id);
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int id) {
        // The caller owns the returned stream and must close it.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 225), new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.openRawResource(id);
        }
        return super.openRawResource(id);
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int id) {
        // The standard implementation only gives descriptors for raw resources stored
        // uncompressed. The caller must close the descriptor.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 235), new StringBuilder(StringDecoder.decode(new byte[]{}, 158)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.openRawResourceFd(id);
        }
        return super.openRawResourceFd(id);
    }

    @Override
    public final void parseBundleExtra(String tagName, AttributeSet attrs, Bundle outBundle) throws XmlPullParserException {
        // Bundle parsing always uses host state and writes no log line.
        super.parseBundleExtra(tagName, attrs, outBundle);
    }

    @Override
    public final void parseBundleExtras(XmlResourceParser parser, Bundle outBundle) throws IOException, XmlPullParserException {
        // Parses with host state only; entries that name delegated resources are resolved by the
        // host's tables.
        super.parseBundleExtras(parser, outBundle);
    }

    @Override
    public final void updateConfiguration(Configuration config, DisplayMetrics metrics) {
        // Only the inherited host state is updated; the delegate keeps whatever configuration it
        // already had. After a locale or orientation change, delegated lookups may therefore still
        // reflect the old settings.
        super.updateConfiguration(config, metrics);
    }

    @Override
    @RequiresApi(api = 23)
    public final int getColor(int id, @Nullable Theme theme) {
        // Requires API 23. The theme is forwarded as given, and a null theme resolves the color
        // without theme attributes.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 51), new StringBuilder(StringDecoder.decode(new byte[]{}, 124)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getColor(id, theme);
        }
        return super.getColor(id, theme);
    }

    @Override
    public final Drawable getDrawable(int id, @Nullable Theme theme) {
        // The theme is forwarded unchanged to whichever table owns the id.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 199), new StringBuilder(ORIM.decrypt(new byte[]{}, 207)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDrawable(id, theme);
        }
        return super.getDrawable(id, theme);
    }

    @Override
    @RequiresApi(api = 21)
    @Nullable
    public final Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        // Both density and theme pass through; only the id selects the table.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 96), new StringBuilder(ORIM.decrypt(new byte[]{}, 162)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getDrawableForDensity(id, density, theme);
        }
        return super.getDrawableForDensity(id, density, theme);
    }

    @Override
    @NonNull
    public final String getQuantityString(int id, int quantity, Object... formatArgs) {
        // The chosen table picks the plural form first and then applies formatArgs. In English,
        // quantity 3 with argument 3 selects the "other" form with 3 substituted.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 62), new StringBuilder(ORIM.decrypt(new byte[]{}, 217)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getQuantityString(id, quantity, formatArgs);
        }
        return super.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    @NonNull
    public final String getString(int id, Object... formatArgs) {
        // Formatting uses the chosen table's locale for formatArgs.
        Logger2.debug(StringDecoder.decode(new byte[]{}, 24), new StringBuilder(ORIM.decrypt(new byte[]{}, 46)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getString(id, formatArgs);
        }
        return super.getString(id, formatArgs);
    }

    @Override
    public final CharSequence getText(int id, CharSequence def) {
        // def comes back when the chosen table has no text for the id; the other table is not
        // tried.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 42), new StringBuilder(StringDecoder.decode(new byte[]{}, 195)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.getText(id, def);
        }
        return super.getText(id, def);
    }

    @Override
    public final void getValue(String name, TypedValue outValue, boolean resolveRefs) {
        // The name is resolved through this class's own getIdentifier, so that call logs as well.
        // With defPackage null, isSkippedIdentifier always returns true, so the id always comes
        // from the delegate's table. If the delegate does not know the name, the id is 0, whose
        // hex form is "0".
        int id = getIdentifier(name, StringDecoder.decode(new byte[]{}, 236), null);
        Logger2.debug(ORIM.decrypt(new byte[]{}, 226), new StringBuilder(ORIM.decrypt(new byte[]{}, 173)).append(Integer.toHexString(id)).toString());
        // The name, not the id, is passed on, so the chosen table looks the name up again. The id
        // only serves to pick the table.
        if (isDelegatedResource(id)) {
            this.delegate.getValue(name, outValue, resolveRefs);
        } else {
            super.getValue(name, outValue, resolveRefs);
        }
    }

    @Override
    @NonNull
    public final InputStream openRawResource(int id, TypedValue value) {
        // The chosen table fills value with the resource's TypedValue as a side effect. The caller
        // must close the stream.
        Logger2.debug(ORIM.decrypt(new byte[]{}, 33), new StringBuilder(StringDecoder.decode(new byte[]{}, 15)).append(Integer.toHexString(id)).toString());
        if (isDelegatedResource(id)) {
            return this.delegate.openRawResource(id, value);
        }
        return super.openRawResource(id, value);
    }

    @Override
    @NonNull
    public final ColorStateList getColorStateList(int id) {
        try {
            // Same guarded logging as the themed overload. This variant resolves the color state
            // list without any theme.
            Logger2.debug(ORIM.decrypt(new byte[]{}, 181), new StringBuilder(StringDecoder.decode(new byte[]{99, 82, 82, 105, 76, 69, 115, 90, 90, 76, 51, 79, 49, 111, 86, 111, 82, 85, 78, 73, 114, 70, 106, 54, 101, 67, 50, 100, 113, 65, 61, 61, 10}, 211)).append(Integer.toHexString(id)).toString());
        } catch (Exception e) {
            Logger2.error(StringDecoder.decode(new byte[]{}, 212), app.base.common.core.support.log.Logger2.stackTraceOf(e));
        }
        if (isDelegatedResource(id)) {
            return this.delegate.getColorStateList(id);
        }
        return super.getColorStateList(id);
    }
}
