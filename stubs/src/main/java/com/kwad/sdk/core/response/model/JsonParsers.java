package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.json.parser.*;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// The registry of the SDK's in-tree JSON parsers (core.json.parser): each model class to the parser that reads and
// writes the fields it declares. ResponseModel consults it when a model is read from or written to JSON. Five models
// have two parsers in the tree; the registry keeps the fuller one (AppInfoParser2, AppInfoParser,
// TachikomaInfoParser, TachikomaStateParser3, ReportDataConverter). The two parsers of package core.b.a (written to the
// short interface d) serve AdSplashInfo and AdStatusInfo.
public final class JsonParsers {
    private static final Map<Class<?>, JsonParser> PARSERS = new HashMap<>();

    static {
        put(com.kwad.components.ad.adbit.AdBid.class, new AdBidParser());
        put(com.kwad.components.ad.draw.model.DrawMaterialInfo.class, new DrawMaterialJsonParser());
        put(com.kwad.components.ad.draw.model.DrawPlayInfo.class, new DrawPlayInfoJsonParser());
        put(com.kwad.components.ad.draw.view.status.DrawStatus.class, new DrawStatusParser());
        put(com.kwad.components.ad.feed.monitor.FeedErrorInfo.class, new FeedErrorInfoParser());
        put(com.kwad.components.ad.feed.monitor.FeedPageInfo.class, new FeedPageInfoParser());
        put(com.kwad.components.ad.feed.monitor.FeedPageInfo.FeedPageMaterial.class, new FeedPageInfoJsonConverter());
        put(com.kwad.components.ad.feed.monitor.FeedWebViewInfo.class, new FeedWebViewInfoParser());
        put(com.kwad.components.ad.fullscreen.cache.ShowRecord.class, new FullscreenInfoParser());
        put(com.kwad.components.ad.interstitial.counter.DailyCounter.class, new InterstitialSettingsParser());
        put(com.kwad.components.ad.interstitial.counter.ShowRecord.class, new InterstitialConfigParser());
        put(com.kwad.components.ad.interstitial.daily.DailyShowCounter.class, new InterstitialDataParser());
        put(com.kwad.components.ad.interstitial.report.InterstitialReportInfo.class,
                new InterstitialReportInfoParser());
        put(com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo.class,
                new InterstitialRealTimeInfoParser());
        put(com.kwad.components.ad.nativead.monitor.NativeAdMonitor.NativeReportMsg.class,
                new NativeReportMsgJsonParser());
        put(com.kwad.components.ad.reward.RewardCardModels.RewardCardInfo.class, new RewardCardJsonParser());
        put(com.kwad.components.ad.reward.check.RewardCheckMonitorInfo.class, new RewardCheckMonitorInfoJsonParser());
        put(com.kwad.components.ad.reward.jsbridge.AdWebLaunchHandler.LaunchData.class,
                new RewardPlayableStateJsonParser());
        put(com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler.FraudVerifyData.class,
                new RewardFraudVerifyJsonParser());
        put(com.kwad.components.ad.reward.jsbridge.NameHandler.NameData.class, new RewardNameParser());
        put(com.kwad.components.ad.reward.jsbridge.StatusHandler.StatusData.class, new RewardStatusJsonParser());
        put(com.kwad.components.ad.reward.jsbridge.UiResultHandler.ResultData.class, new RewardFlagJsonParser());
        put(com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo.FraudDataInfo.class,
                new FraudDataInfoParser());
        put(com.kwad.components.ad.reward.model.RewardInfo.class, new RewardInfoParser());
        put(com.kwad.components.ad.reward.monitor.RewardMonitorInfo.class, new RewardMonitorJsonParser());
        put(com.kwad.components.ad.reward.monitor.RewardWebViewInfo.class, new RewardWebViewInfoJsonParser());
        put(com.kwad.components.ad.reward.play.RewardPlayInfo.class, new RewardPlayInfoJsonParser());
        put(com.kwad.components.ad.reward.status.ExtraRewardVerifyHandler.VerifyResult.class, new RewardInfoParser2());
        put(com.kwad.components.ad.reward.status.RewardStatus.class, new RewardTimingParser());
        put(com.kwad.components.ad.reward.task.RewardTaskInfo.class, new RewardTaskInfoJsonParser());
        put(com.kwad.components.ad.splashscreen.SplashPreloadManager.PreLoadItem.class, new PreLoadItemParser());
        put(com.kwad.components.ad.splashscreen.local.SplashLocalInfo.class, new SplashLocalInfoParser());
        put(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel.class, new SplashSkipParser());
        put(com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo.class, new SplashMonitorInfoJson());
        put(com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo.class, new SplashWebMonitorParser());
        put(com.kwad.components.ad.webview.interstitial.AutoCloseHandler.CloseResult.class, new AdActionConfigParser());
        put(com.kwad.components.core.cache.model.CacheInfo.class, new CacheInfoJsonParser());
        put(com.kwad.components.core.frequency.ShowFrequency.class, new ViewStatConverter());
        put(com.kwad.components.core.page.model.AdStyleInfo.class, new AdStyleInfoParser());
        put(com.kwad.components.core.report.model.ResultInfo.class, new ResultInfoParser2());
        put(com.kwad.components.core.request.model.ImpInfo.class, new ImpInfoParser());
        put(com.kwad.components.core.request.model.StreamRequest.StreamRequestInfo.class, new AdRequestInfoParser());
        put(com.kwad.components.core.video.data.VideoInfo.class, new VideoInfoParser());
        put(com.kwad.components.core.video.report.VideoReport.PlayInfo.class, new VideoAdInfoParser());
        put(com.kwad.components.core.video.report.VideoReport.ResultInfo.class, new AdResultParser());
        put(com.kwad.components.core.webview.bridge.model.WebAppInfo.class, new WebAppInfoJsonConverter());
        put(com.kwad.components.core.webview.bridge.model.WebViewStatusInfo.class, new WebViewStatusJsonParser());
        put(com.kwad.components.core.webview.jshandler.AppInfoHandler.AppInfo.class, new AppInfoParser2());
        put(com.kwad.components.core.webview.jshandler.AppStatusHandler.AppInfo.class, new AppInfoParser());
        put(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadProgress.class,
                new DownloadProgressParser());
        put(com.kwad.components.core.webview.jshandler.AppStatusHandler.DownloadStatus.class,
                new DownloadStatusParser());
        put(com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdInfo.class, new CreativeIdParser());
        put(com.kwad.components.core.webview.jshandler.DataHandler.DataInfo.class, new DataParser());
        put(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsAbcParam.class,
                new JsAbcParamParser());
        put(com.kwad.components.core.webview.jshandler.DownloadProgressHandler.JsDownloadParam.class,
                new JsDownloadParamParser());
        put(com.kwad.components.core.webview.jshandler.JsAdHandler.CreativeInfo.class, new AdCreativeParser());
        put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsBridgeParams.class, new JsBridgeDataParser());
        put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsCallResult.class,
                new JsCallResultJsonParser());
        put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.JsHandlerParams.class,
                new JsHandlerParamsParser());
        put(com.kwad.components.core.webview.jshandler.JsBridgeHandler.PageInfo.class, new AdLogUrlJson());
        put(com.kwad.components.core.webview.jshandler.JsLayoutHandler.WebViewTypeParams.class,
                new TypeParamsJsonParser());
        put(com.kwad.components.core.webview.jshandler.JsMessageHandler.MessageData.class, new JsMessageJson());
        put(com.kwad.components.core.webview.jshandler.JsPackageHandler.WebViewPackageParams.class,
                new PackageParamsJsonParser());
        put(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsHandlerResultInfo.class,
                new JsHandlerResultParser());
        put(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsResultStatus.class,
                new ResultStatusJsonParser());
        put(com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusInfo.class, new JsStatusConverter());
        put(com.kwad.components.core.webview.jshandler.JsVersionHandler.JsBridgeParams.class,
                new JsBridgeParamsParser());
        put(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveInfo.class, new LiveInfoParser());
        put(com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo.class, new LiveStatusParser());
        put(com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo.class, new LoadTypeParser());
        put(com.kwad.components.core.webview.jshandler.ParamJsHandler.JsHandlerParams.class,
                new JsHandlerParamsParser2());
        put(com.kwad.components.core.webview.jshandler.PayloadHandler.PayloadInfo.class, new PayloadParser());
        put(com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.ExtraData.class,
                new PlayableExtraDataParser());
        put(com.kwad.components.core.webview.jshandler.StatusHandler.JsStatusParam.class, new JsStatusParamParser());
        put(com.kwad.components.core.webview.jshandler.StatusReportHandler.JsStatusModel.class, new JsStatusParser());
        put(com.kwad.components.core.webview.jshandler.TextFieldHandler.FieldInfo.class, new MultiFieldParser());
        put(com.kwad.components.core.webview.jshandler.TextFieldHandler.TextInfo.class, new TextFieldParser());
        put(com.kwad.components.core.webview.jshandler.VisibilityChangeHandler.VisibilityData.class,
                new VisibilityParser());
        put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class,
                new AdLiveMessageInfoListJsonParser());
        put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class,
                new AdLiveMessageItemInfoJsonParser());
        put(com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class,
                new AdLiveItemShopInfoJsonParser());
        put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.class,
                new VideoPositionAdapter());
        put(com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class,
                new CornerModelParser());
        put(com.kwad.components.core.webview.jshandler.action.ClipboardHandler.TextParams.class, new JsTextParser());
        put(com.kwad.components.core.webview.jshandler.action.ParamJsonHandler.Params.class, new JsStringParser());
        put(com.kwad.components.core.webview.jshandler.action.SaveImageHandler.SaveParams.class,
                new JsHandlerParamsJsonParser());
        put(com.kwad.components.core.webview.jshandler.app.PackageNameInfo.class, new PackageInfoJsonParser());
        put(com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo.class, new KeyValueJsonParser());
        put(com.kwad.components.core.webview.model.WebPageParams.class, new WebPageParamsParser());
        put(com.kwad.components.core.webview.model.WebViewState.class, new WebViewStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.TachikomaShowHandler.ShowParams.class,
                new TachikomaStateParser());
        put(com.kwad.components.core.webview.tachikoma.handler.ActionResultHandler.ActionResult.class,
                new TachikomaResultParser());
        put(com.kwad.components.core.webview.tachikoma.handler.TachikomaStateHandler.TachikomaPageState.class,
                new TachikomaStateParser2());
        put(com.kwad.components.core.webview.tachikoma.handler.VisibilityHandler.VisibilityParams.class,
                new TachikomaHostInfoJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.DispatchParams.class, new TachikomaStateAdapter());
        put(com.kwad.components.core.webview.tachikoma.model.OrientationParams.class, new TachikomaStateParser4());
        put(com.kwad.components.core.webview.tachikoma.model.PageParams.class, new TachikomaActionJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.PlayerParams.class, new WebPageJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.ResultInfo.class, new TachikomaErrorParser());
        put(com.kwad.components.core.webview.tachikoma.model.ResultParams.class, new TachikomaDisplayStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo.class, new RewardTimeParser());
        put(com.kwad.components.core.webview.tachikoma.model.SettingsParams.class,
                new TachikomaTemplateStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.StatusParams.class, new TachikomaMessageStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaConfig.class, new TachikomaConfigConverter());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaDataParam.class, new TachikomaDataParamParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaElement.class, new TachikomaElementJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagModel.class, new TachikomaFlagParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaFlagState.class,
                new TachikomaFlagStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaFrameInfo.class, new TachikomaFrameJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaInfo.class, new TachikomaInfoParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel.class, new TachikomaIntParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaPageState.class,
                new TachikomaPageStateJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo.class, new ScenePageJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.TachikomaState.class, new TachikomaStateParser3());
        put(com.kwad.components.core.webview.tachikoma.model.WebPageConfig.class, new WebPageConfigJsonParser());
        put(com.kwad.components.core.webview.tachikoma.model.WebPageState.class, new WebPageStateJsonParser());
        put(com.kwad.sdk.apkinfo.AdSceneGroup.class, new AdSceneGroupJsonParser());
        put(com.kwad.sdk.apkinfo.ApkInfo.class, new AdPackageInfoJsonParser());
        put(com.kwad.sdk.commercial.action.ActionEventFactory.class, new CommercialDownloadParser());
        put(com.kwad.sdk.commercial.error.CommercialEventExtraInfo.class, new CommercialEventExtraConverter());
        put(com.kwad.sdk.commercial.error.CommercialEventInfo.class, new CommercialEventConverter());
        put(com.kwad.sdk.commercial.info.InfoEventFactory.class, new CommercialStatusParser());
        put(com.kwad.sdk.commercial.model.CommercialInfo.class, new CommercialInfoJsonConverter());
        put(com.kwad.sdk.commercial.model.HybridLoadMsg.class, new HybridLoadMsgJsonParser());
        put(com.kwad.sdk.commercial.model.SDKInitMsg.class, new SdkInitMsgJsonParser());
        put(com.kwad.sdk.commercial.model.WebCloseStatus.class, new WebCloseStatusParser());
        put(com.kwad.sdk.commercial.model.WebViewCommercialMsg.class, new WebViewCommercialMsgParser());
        put(com.kwad.sdk.commercial.model.WebViewLoadMsg.class, new WebViewLoadMsgParser());
        put(com.kwad.sdk.commercial.report.CommercialReportInfo.class, new CommercialReportConverter());
        put(com.kwad.sdk.commercial.report.ReportUtils.ReportConfig.class, new CommercialEventParser());
        put(com.kwad.sdk.commercial.scene.CommercialReportInfo.class, new CommercialReportConverter2());
        put(com.kwad.sdk.commercial.smallApp.SmallAppInfo.class, new SmallAppInfoParser());
        put(com.kwad.sdk.commercial.stage.CommercialStatus.class, new CommercialStatusParser2());
        put(com.kwad.sdk.commercial.step.StepEventBuilder.class, new CommercialResultParser());
        put(com.kwad.sdk.commercial.touch.CommercialEvent.class, new CommercialInfoParser());
        put(com.kwad.sdk.configreport.CommercialConfigReporter.ReportConfig.class, new ExtraInfoJsonParser());
        put(com.kwad.sdk.configreport.CommercialConfigReporter.ReportInfo.class, new SdkVersionJsonParser());
        put(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo.class, new ActivityInfoParser());
        put(com.kwad.sdk.context.ClassBlockFilter.FilterConfig.class, new ListInfoConverter());
        put(com.kwad.sdk.context.ClassBlockFilter.FilterConfig.MethodRule.class, new BasicInfoJsonParser());
        put(com.kwad.sdk.core.adlog.AdLog.AdLogInfo.class, new AdLogInfoParser());
        put(com.kwad.sdk.core.adlog.AdLogReporter.Result.class, new ResultInfoParser());
        put(com.kwad.sdk.core.adlog.builder.AdLogInfo.class, new AdLogJsonConverter());
        put(com.kwad.sdk.core.adlog.queue.AdLogConfig.class, new AdLogFlagJson());
        put(com.kwad.sdk.core.adlog.report.AdLogDetail.class, new AdLogDetailJson());
        put(com.kwad.sdk.core.adlog.report.AdLogStatus.class, new AdLogStatusJson());
        put(com.kwad.sdk.core.config.ConfigIntValues.class, new IntConfigJsonParser());
        put(com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig.class,
                new InstallActivateReminderParser());
        put(com.kwad.sdk.core.config.item.PathConfigItem.IntPair.class, new IntPairParser());
        put(com.kwad.sdk.core.config.item.ToggleConfigItem.ConfigItemParams.class, new ConfigItemJsonParser());
        put(com.kwad.sdk.core.config2.AdConfigManager.AdConfig.class, new StringListModelParser());
        put(com.kwad.sdk.core.download.DownloadParams.class, new DownloadParamsParser());
        put(com.kwad.sdk.core.imageloader.ImageLoaderInfo.class, new ImageLoaderInfoJsonParser());
        put(com.kwad.sdk.core.network.ReportInfo.class, new HttpInfoParser());
        put(com.kwad.sdk.core.network.TimingReportInfo.class, new StatsInfoParser());
        put(com.kwad.sdk.core.report.ReportHeadInfo.class, new ReportHeadParser());
        put(com.kwad.sdk.core.report.ReportInfo.class, new ReportDataConverter());
        put(com.kwad.sdk.core.report.ReportInfo.ReportCountInfo.class, new ReportCountParser());
        put(com.kwad.sdk.core.request.model.AdRequestParams.class, new RequestJsonConverter());
        put(com.kwad.sdk.core.request.model.AdTaskRequestParams.class, new AdRequestParamsParser());
        put(com.kwad.sdk.core.request.model.RequestParams.class, new RequestParamsJsonParser());
        put(com.kwad.sdk.core.request.model.StatusInfo.class, new StatusInfoJsonParser());
        put(com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo.class, new NativeAdRequestInfoJson());
        put(com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl.class,
                new NativeAdStyleControlJsonParser());
        put(com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo.class, new SplashAdInfoParser());
        put(com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl.class, new SplashStyleControlParser());
        put(com.kwad.sdk.core.request.model.ThirdPartyUserInfo.class, new ThirdPartyUserInfoJsonParser());
        put(com.kwad.sdk.core.response.model.ABParams.class, new ABParamsJsonParser());
        put(com.kwad.sdk.core.response.model.AdCoreInfo.class, new AdCoreInfoParser());
        put(com.kwad.sdk.core.response.model.AdGlobalConfigInfo.class, new AdGlobalConfigParser());
        put(com.kwad.sdk.core.response.model.AdGlobalConfigInfo.CycleAggregationInfo.class,
                new CycleAggregationConfigParser());
        put(com.kwad.sdk.core.response.model.AdGlobalConfigInfo.NeoScanAggregationSceneInfo.class,
                new NeoScanAggregationSceneInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.class, new AdInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdAggregateInfo.class, new AggregateInfoJsonConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdBannerInfo.class, new AdBannerInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdBaseInfo.class, new AdBaseInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.class, new AdConversionInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdConversionInfo.DeeplinkItemInfo.class, new DeeplinkItemParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdDrawInfo.class, new AdDrawInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdFeedInfo.class, new AdFeedInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdInsertScreenInfo.class, new InsertScreenInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdLiveTypeInfo.class, new AdLiveTypeInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.class, new AdMaterialInfoJson());
        put(com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature.class,
                new MaterialFeatureJsonConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdPreloadInfo.class, new PreloadInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdRewardInfo.class, new RewardInfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdShowVideoH5Info.class, new ShowVideoH5InfoConverter());
        put(com.kwad.sdk.core.response.model.AdInfo.AdStyleConfInfo.class, new AdStyleConfJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdTrackInfo.class, new AdTrackJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.AdvertiserInfo.class, new AdvertiserInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.CallBackStrategyInfo.class, new CallBackStrategyParser());
        put(com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo.class, new ComplianceInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.CutRuleInfo.class, new CutRuleInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.DownloadSafeInfo.class, new DownloadSafeInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.FullScreenVideoInfo.class, new FullScreenVideoInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.H5Config.class, new H5ConfigParser());
        put(com.kwad.sdk.core.response.model.AdInfo.MaterialSize.class, new MaterialSizeJson());
        put(com.kwad.sdk.core.response.model.AdInfo.NativeAdInfo.class, new NativeAdInfoJson());
        put(com.kwad.sdk.core.response.model.AdInfo.NativeAdShakeInfo.class, new NativeAdShakeInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.PlayableStyleInfo.class, new PlayableStyleInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.RewardFraudVerifyInfo.class, new RewardFraudVerifyInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdInfo.SmallAppJumpInfo.class, new SmallAppJumpInfoParser());
        put(com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf.class, new UnDownloadConfParser());
        put(com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf.class, new UnDownloadRegionConfParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.class, new AdMatrixInfoJson());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew.class, new ActionBarInfoNewJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo.class,
                new ActivityMiddlePageInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2.class, new AdDataV2JsonConverter());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.AdInteractionInfo.class, new AdInteractionInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo.class, new AggregationCardInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate.class, new AdMatrixTemplateParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo.class, new BottomBannerInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentParam.class, new ComponentParamJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.ComponentTemplateInfo.class,
                new ComponentTemplateJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.CycleAggregateInfo.class, new AdMatrixCycleAggregateParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.DownloadTexts.class, new DownloadTextsJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.DynamicAdStyleInfo.class, new DynamicAdStyleJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo.class, new EndCardInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo.class, new FeedInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo.class, new FullScreenInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo.class,
                new InstalledActivateInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo.class, new InterstitialCardInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTag.class, new MatrixTagJson());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate.class, new MatrixTemplateJson());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.class,
                new MerchantLiveReservationJson());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo.class,
                new LiveReservationPlayEndInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.NativeMatrixAdInfo.class, new NativeMatrixAdInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo.class, new NeoVideoInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo.class, new PreLandingPageTKInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo.class,
                new RewardVideoInteractInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo.class,
                new RewardVideoTaskInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo.class,
                new RewardWebTaskCloseInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateDegreeInfo.class, new RotateDegreeInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.RotateInfo.class, new RotateInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.ShakeInfo.class, new ShakeInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SlideInfo.class, new SlideInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashActionBarInfo.class, new SplashActionBarInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo.class, new SplashEndCardTKInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo.class, new SplashInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo.class, new SplashPlayCardTkInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.SplashSlideInfo.class, new SplashSlideInfoParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.StyleComponentInfo.class, new StyleComponentInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.StyleInfo.class, new StyleInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.Styles.class, new StylesJsonParser());
        put(com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData.class, new TemplateDataParser());
        put(com.kwad.sdk.core.response.model.AdProductInfo.class, new ProductInfoConverter());
        put(com.kwad.sdk.core.response.model.AdProductInfo.SpikeInfo.class, new SpikeInfoParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.class, new AdStyleJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo.class, new AdBrowseInfoParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo.class, new ExposeTagInfoParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo.class, new ExtraDisplayInfoParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo.class, new FeedAdInfoParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.class, new PlayDetailInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo.class,
                new ActionBarInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo.class,
                new PlayDetailCommonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo.class,
                new PlayDetailTopToolBarParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo.class,
                new DetailWebCardInfoConverter());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo.class, new DrawAdInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo.class, new PatchAdInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchEcInfo.class, new PatchEcInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.WidgetAdInfo.class,
                new WidgetAdInfoConverter());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.class, new PlayEndInfoJsonParser());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo.class, new AdWebCardInfoConverter());
        put(com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo.class,
                new EndTopToolBarInfoParser());
        put(com.kwad.sdk.core.response.model.AdTemplate.class, new AdTemplateParser());
        put(com.kwad.sdk.core.response.model.AdVideoPreCacheConfig.class, new AdVideoPreCacheConfigConverter());
        put(com.kwad.sdk.core.response.model.CouponInfo.class, new CouponInfoParser());
        put(com.kwad.sdk.core.response.model.FeedSlideConf.class, new FeedSlideConfParser());
        put(com.kwad.sdk.core.response.model.HttpDnsInfo.class, new HttpDnsInfoJsonParser());
        put(com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo.class, new HttpDnsIpInfoParser());
        put(com.kwad.sdk.core.response.model.PageInfo.class, new PageInfoJsonParser());
        put(com.kwad.sdk.core.response.model.PhotoInfo.class, new PhotoInfoJsonParser());
        put(com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo.class, new PhotoBaseInfoParser());
        put(com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo.class, new PhotoVideoInfoParser());
        put(com.kwad.sdk.core.response.model.SdkConfigData.CouponActiveConfig.class, new CouponActiveConfigParser());
        put(com.kwad.sdk.core.response.model.SdkConfigData.TemplateConfigMap.class, new TemplateConfigMapParser());
        put(com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo.class, new LiveShopItemInfoJsonParser());
        put(com.kwad.sdk.core.response.model.TemplateConfig.class, new TemplateConfigParser());
        put(com.kwad.sdk.core.response.model.VideoPlayerStatus.class, new VideoPlayerStatusAdapter());
        put(com.kwad.sdk.core.scene.URLPackage.class, new UrlPackageParser());
        put(com.kwad.sdk.core.threads.ThreadConfig.class, new ThreadConfigParser());
        put(com.kwad.sdk.core.threads.ThreadPoolConfig.class, new ThreadPoolConfigParser());
        put(com.kwad.sdk.core.track.AdTrackLog.class, new AdTrackLogConverter());
        put(com.kwad.sdk.core.webview.cache.model.ResourceInfo.class, new WebResponseJsonConverter());
        put(com.kwad.sdk.core.webview.cache.model.WebResponseExtra.class, new StringParamsJsonParser());
        put(com.kwad.sdk.core.webview.data.CardDataHandler.CardDataRequest.class, new JsBridgeRequestJsonParser());
        put(com.kwad.sdk.core.webview.data.DeviceInfoHandler.DeviceInfo.class, new DeviceInfoParser());
        put(com.kwad.sdk.core.webview.data.card.CardDataResponse.class, new WebViewParamsParser());
        put(com.kwad.sdk.core.webview.data.card.CardExtraData.class, new AdTemplateJsonParser());
        put(com.kwad.sdk.core.webview.data.card.JsRect.class, new JsRectParser());
        put(com.kwad.sdk.core.webview.data.card.WebPageState.class, new WebPageStateJsonConverter());
        put(com.kwad.sdk.crash.CrashLog.class, new CrashLogParser());
        put(com.kwad.sdk.crash.message.BackTraceElement.class, new BackTraceElementParser());
        put(com.kwad.sdk.crash.message.Backtrace.class, new BacktraceParser());
        put(com.kwad.sdk.crash.message.JavaBackTraceElement.class, new JavaBackTraceElementParser());
        put(com.kwad.sdk.crash.message.NativeBackTraceElement.class, new NativeBackTraceElementJsonParser());
        put(com.kwad.sdk.crash.model.CrashInfo.class, new CrashInfoParser());
        put(com.kwad.sdk.crash.model.message.AnrReason.class, new AnrReasonParser());
        put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.class, new BlockEventJsonParser());
        put(com.kwad.sdk.crash.online.monitor.block.BlockEvent.BlockRecord.class, new BlockEventParser());
        put(com.kwad.sdk.crash.online.monitor.block.BlockInfo.class, new BlockInfoJsonParser());
        put(com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo.class, new CrashMonitorInfoParser());
        put(com.kwad.sdk.crash.online.monitor.config.MonitorConfig.class, new CrashMonitorInfoJsonParser());
        put(com.kwad.sdk.crash.online.monitor.model.CrashMonitorData.class, new CrashMonitorJson());
        put(com.kwad.sdk.install.report.model.Report.class, new ReportParser());
        put(com.kwad.sdk.internal.api.AdLabelImpl.class, new AdLabelJsonParser());
        put(com.kwad.sdk.internal.api.NativeAdExtraDataImpl.class, new NativeAdExtraDataJson());
        put(com.kwad.sdk.internal.api.SceneImpl.class, new SceneJsonParser());
        put(com.kwad.sdk.internal.api.SplashExtraDataImpl.class, new SplashExtraDataParser());
        put(com.kwad.sdk.kgeo.KGeoInfo.class, new GeoInfoParser());
        put(com.kwad.sdk.reflect.AdTemplateInfo.class, new AdTemplateParser2());
        put(com.kwad.sdk.reflect.ReflectSpec.class, new AdTemplateExtParser());
        put(com.kwad.sdk.reflect.ReflectSpec.CallSpec.class, new NamedItemListParser());
        put(com.kwad.sdk.reflect.ReflectSpec.ValueSpec.class, new ReflectInfoJsonParser());
        put(com.kwad.sdk.report.MediaPreloadInfo.class, new PreloadConfigJsonParser());
        put(com.kwad.sdk.report.MediaPreloadInfo.ActivityRule.class, new TextPairConverter());
        put(com.kwad.sdk.report.model.AdStatusInfo2.class, new AdStatusInfoParser2());
        put(com.kwad.sdk.report.model.KeyValueInfo.class, new KeyValueInfoParser());
        put(com.kwad.sdk.report.model.NameInfo.class, new NameInfoJsonParser());
        put(com.kwad.sdk.report.model.NameInfoList.class, new MatrixListJsonParser());
        put(com.kwad.sdk.report.model.StatsPayload.class, new PreloadExtraJsonParser());
        put(com.kwad.sdk.resourceCache.model.WarmUpReportMessage.class, new WarmUpReportMessageParser());
        put(com.kwad.sdk.utils.metrics.MetricsInfo.class, new MetricsInfoParser());
        put(AdInfo.AdSplashInfo.class, new com.kwad.sdk.core.b.a.aq());
        put(AdStatusInfo.class, new com.kwad.sdk.core.b.a.ar());
    }

    private JsonParsers() {
    }

    private static void put(Class<? extends ResponseModel> modelClass, JsonParser parser) {
        PARSERS.put(modelClass, parser);
    }

    private static void put(Class<? extends ResponseModel> modelClass, final d_2 parser) {
        put(modelClass, new JsonParser() {
            @Override
            public void parseJson(JsonModel model, JSONObject json) {
                parser.a(model, json);
            }

            @Override
            public JSONObject toJson(JsonModel model, JSONObject json) {
                return parser.b(model, json);
            }
        });
    }

    /** The parser of the fields that the class itself declares; null when the tree holds none. */
    public static JsonParser get(Class<?> modelClass) {
        return PARSERS.get(modelClass);
    }
}
