package com.kwad.sdk.device;

// Stand-in for the Kuaishou ad SDK's device info source: the host's own reader of the identifiers,
// handed to DeviceInfoProvider.setProvider.
public interface DeviceInfoSource extends DeviceInfo {
}
