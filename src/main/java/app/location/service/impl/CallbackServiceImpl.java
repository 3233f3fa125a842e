/*
 * Empty EventHandler registered as a DRouter service with cache mode 2.
 */
package app.location.service.impl;

import com.didi.drouter.annotation.Service;

import app.base.events.EventHandler;

@Service(cache = 2, function = {EventHandler.class})
public final class CallbackServiceImpl implements EventHandler {}
