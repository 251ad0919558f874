// Stand-in for the Calldorado SDK's binding mapper (host SDK, not rebuilt): its one binding,
// CdoNativeAdLayout2Binding, is inflated directly, so like the adapters library's stand-in it maps no layouts here.
package com.calldorado.android;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
