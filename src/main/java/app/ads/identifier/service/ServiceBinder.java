/*
 * Abstract binder base that is also an IInterface; it adds no members.
 */
package app.ads.identifier.service;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceBinder extends Binder implements IInterface {
}
