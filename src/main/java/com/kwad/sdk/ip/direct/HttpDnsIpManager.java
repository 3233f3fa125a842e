/*
 * Picks an IP address for reaching the SDK's API host directly, from a server-supplied HttpDnsInfo
 * that holds recommended, backup and other addresses. updateInfo stores the three lists, starts a
 * background HandlerThread and a network listener on first use, then posts a refresh. A refresh
 * probes each recommended and backup address and keeps those under the latency limit; only if both
 * sets come back empty does it probe the other addresses into a latency-ordered queue. After each
 * refresh one address is chosen: uniformly from the recommended results, else by weight from the
 * backups, else the queue head. Callers read it through getIpForHost, and requestSwitch drops a
 * failing address, picks again and re-probes; all state is static and shared between the caller
 * threads and the handler thread.
 */
package com.kwad.sdk.ip.direct;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ConfigService2;
import com.zc.dc.ORIM;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import com.zc.dc.StringDecoder;

public final class HttpDnsIpManager {

	/**
	 * Created once by init; handler stays null until then, so requestSwitch and requestRefresh
	 * post nothing before the first updateInfo that carries addresses.
	 */
	private static HandlerThread handlerThread;
	private static Handler handler;
	/**
	 * The three raw lists are replaced wholesale by updateInfo, and removeIpFromLists prunes a
	 * failed address so later refreshes do not probe it again.
	 */
	private static List<HttpDnsInfo.IpInfo> recommendList = new CopyOnWriteArrayList<>();
	private static List<HttpDnsInfo.IpInfo> backUpList = new CopyOnWriteArrayList<>();
	private static List<HttpDnsInfo.IpInfo> otherList = new CopyOnWriteArrayList<>();
	/**
	 * Probe results rebuilt by every refresh; sortedIps is filled only from the other addresses.
	 */
	private static List<IpProbeResult> recommendIps = new CopyOnWriteArrayList<>();
	private static List<IpProbeResult> backUpIps = new CopyOnWriteArrayList<>();
	private static PriorityBlockingQueue<IpProbeResult> sortedIps = new PriorityBlockingQueue<>();
	private static IpProbeResult selectedIp;
	/**
	 * Incremented by each onCurrentIpFailed and never decremented or reset in this class.
	 */
	private static AtomicInteger failCount = new AtomicInteger(0);
	private static volatile boolean updating = false;
	/**
	 * Both stay -1 until a probe pass yields results, and a later pass that finds none leaves the
	 * previous value in place.
	 */
	private static float recommendAvgLatency = -1;
	private static float backUpAvgLatency = -1;
	private static int ipType = 0;//0:未选中 1:recommendIp, 2:backUpIp, 3:otherIp
	private static float otherBestLatency = -1;
	private static volatile boolean enabled;
	/**
	 * -1 means not loaded yet; the same value is passed to the prober and used as the strict
	 * acceptance threshold.
	 */
	private static int latencyLimit = -1;
	/**
	 * Nothing in this class clears networkChanged, so after the first real network change
	 * getIpForHost keeps returning "".
	 */
	private static volatile boolean networkChanged = false;
	private static volatile boolean networkSeen = false;

	// The first callback only marks the network as seen; later ones mark it as changed
	private static NetworkMonitor.NetworkListener networkListener = networkState -> {
		Logger2.d(StringDecoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 128));
		if (networkSeen) {
			networkChanged = true;
			Logger2.d(StringDecoder.decode(new byte[]{}, 146), StringDecoder.decode(new byte[]{}, 33));
		} else {
			networkSeen = true;
		}
	};
	private static Runnable refreshTask = () -> runRefresh();


	/**
	 * Plain mean of the kept latencies, e.g. 80 and 120 give 100.
	 */
	private static void updateRecommend(List<HttpDnsInfo.IpInfo> recommendIp) {
		addProbedIps(recommendIp, recommendIps);
		if (!recommendIps.isEmpty()) {
			float total = 0;
			for (IpProbeResult ip : recommendIps) {
				total += ip.getLatency();
			}
			recommendAvgLatency = total / recommendIps.size();
		}
	}

	private static void updateBackUp(List<HttpDnsInfo.IpInfo> backUpIp) {
		addProbedIps(backUpIp, backUpIps);
		if (backUpIps.isEmpty()) {
			return;
		}
		// Weight-averaged latency, e.g. weights 1 and 3 with latencies 100 and 200 give (100 +
		// 600) / 4 = 175; if all weights are zero the old average is kept.
		int totalWeight = 0;
		float totalLatency = 0;
		for (IpProbeResult ip : backUpIps) {
			if (ip != null) {
				totalWeight += ip.getWeight();
				totalLatency += ip.getWeight() * (ip.getLatency());
			}
		}
		if (totalWeight != 0) {
			backUpAvgLatency = totalLatency / totalWeight;
		}
	}

	private static void selectBestFromQueue() {
		if (sortedIps.isEmpty()) {
			return;
		}
		IpProbeResult bestIp = sortedIps.peek();
		// The head is accepted only when strictly below the limit; otherwise selectedIp keeps its
		// value, which after discardCurrent is null, and ipType stays as it was.
		if (bestIp.getLatency() < latencyLimit) {
			selectedIp = bestIp;
			Logger2.d(ORIM.decrypt(new byte[0], 187), StringDecoder.decode(new byte[]{}, 253) + selectedIp);
			ipType = 3;
		}
	}

	private static void initLatencyLimit() {
		// Loaded once; when no ConfigService2 is registered, 200 is used.
		if (latencyLimit == -1) {
			ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
			if (configService2 != null) {
				latencyLimit = configService2.getLatencyLimit();
			} else {
				latencyLimit = 200;
			}
		}
	}

	private static boolean canUseIp() {
		if (networkChanged) {
			Logger2.d(ORIM.decrypt(new byte[0], 134), ORIM.decrypt(new byte[0], 27));
			return false;
		}
		int currentFailCount = failCount.get();
		Logger2.d(ORIM.decrypt(new byte[0], 166), ORIM.decrypt(new byte[0], 78) + currentFailCount);
		// Up to three failures are tolerated: counts 0 to 3 pass, the fourth failure makes the
		// count 4 and blocks use.
		return currentFailCount <= 3;
	}

	private static void increaseFailCount() {
		failCount.getAndIncrement();
		Logger2.d(ORIM.decrypt(new byte[0], 169), StringDecoder.decode(new byte[]{}, 2) + failCount.intValue());
	}

	public static void requestSwitch() {
		if (!enabled) {
			return;
		}
		// Message 2 is handled on the handler thread by onCurrentIpFailed, so the switch happens
		// off the caller's thread.
		if (selectedIp != null && !TextUtils.isEmpty(selectedIp.getIp()) && handler != null) {
			handler.obtainMessage(2).sendToTarget();
		}
	}

	/**
	 * Order matters: removeIpFromLists and discardCurrent both read selectedIp and discardCurrent
	 * nulls it. The new pick comes from what is left of the previous probe results, before
	 * refreshIps clears and re-probes, and refreshIps itself makes no new pick.
	 */
	public static void onCurrentIpFailed() {
		increaseFailCount();
		removeIpFromLists();
		discardCurrent();
		ipType = 0;
		selectBestOrRandom();
		refreshIps();
	}

	private static void removeIpFromLists() {
		// Matching is by address string, and only the first matching entry in each list is
		// removed.
		String ip = selectedIp == null ? "" : selectedIp.getIp();
		if (TextUtils.isEmpty(ip)) {
			return;
		}

		HttpDnsInfo.IpInfo matchIpInfo = null;
		for (HttpDnsInfo.IpInfo ipInfo : recommendList) {
			if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
				matchIpInfo = ipInfo;
				break;
			}
		}
		if (matchIpInfo != null) {
			recommendList.remove(matchIpInfo);
		}
		matchIpInfo = null;

		for (HttpDnsInfo.IpInfo ipInfo : backUpList) {
			if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
				matchIpInfo = ipInfo;
				break;
			}
		}
		if (matchIpInfo != null) {
			backUpList.remove(matchIpInfo);
		}
		matchIpInfo = null;

		for (HttpDnsInfo.IpInfo ipInfo : otherList) {
			if (ipInfo != null && TextUtils.equals(ip, ipInfo.ip)) {
				matchIpInfo = ipInfo;
				break;
			}
		}
		if (matchIpInfo != null) {
			otherList.remove(matchIpInfo);
		}
	}

	private static void discardCurrent() {
		if (selectedIp == null) {
			return;
		}
		if (recommendIps != null && !recommendIps.isEmpty()) {
			if (recommendIps.contains(selectedIp)) {
				recommendIps.remove(selectedIp);
				Logger2.d(ORIM.decrypt(new byte[0], 17), StringDecoder.decode(new byte[]{}, 112) + selectedIp);
			}
		}
		// Besides the selected object itself, a further backup entry with the same address string
		// is also removed.
		if (backUpIps != null && !backUpIps.isEmpty()) {
			if (backUpIps.contains(selectedIp)) {
				backUpIps.remove(selectedIp);
				Logger2.d(ORIM.decrypt(new byte[0], 171), StringDecoder.decode(new byte[]{}, 113) + selectedIp);
			}
			IpProbeResult matchIp = null;
			for (IpProbeResult backUpIp : backUpIps) {
				if (backUpIp != null && TextUtils.equals(backUpIp.getIp(), selectedIp.getIp())) {
					matchIp = backUpIp;
					Logger2.d(StringDecoder.decode(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 23) + matchIp.getIp());
					break;
				}
			}
			if (matchIp != null) {
				backUpIps.remove(matchIp);
				Logger2.d(ORIM.decrypt(new byte[0], 215), ORIM.decrypt(new byte[0], 226) + matchIp);
			}
		}
		// The queue head is removed only when it is the very object selected; other queued entries
		// for the same address remain.
		IpProbeResult bestIp = sortedIps.peek();
		if (bestIp != null && bestIp == selectedIp) {
			sortedIps.poll();
		}

		selectedIp = null;
	}

	private static void requestRefresh() {
		// While a refresh is running no new one is queued; message 1 runs a refresh followed by a
		// selection.
		if (updating) {
			return;
		}
		if (handler != null) {
			handler.obtainMessage(1).sendToTarget();
		}
	}

	public static String getCurrentIp() {
		return selectedIp != null ? selectedIp.getIp() : "";
	}

	public static float getRecommendAvgLatency() {
		return recommendAvgLatency;
	}

	public static float getBackUpAvgLatency() {
		return backUpAvgLatency;
	}

	public static float getOtherBestLatency() {
		return otherBestLatency;
	}

	private static void refreshIps() {
		initLatencyLimit();
		// References are captured before clearing, so this pass probes the lists as they were even
		// if updateInfo replaces the fields meanwhile.
		List<HttpDnsInfo.IpInfo> tempRecommendIps = recommendList;
		List<HttpDnsInfo.IpInfo> tempBackUpIps = backUpList;
		clear();
		if (updating) {
			Logger2.d(StringDecoder.decode(new byte[]{}, 181), StringDecoder.decode(new byte[]{}, 120));
			return;
		}
		Logger2.d(StringDecoder.decode(new byte[]{}, 124), StringDecoder.decode(new byte[]{}, 196));
		updating = true;
		updateRecommend(tempRecommendIps);
		updateBackUp(tempBackUpIps);
		// Other addresses serve only as a fallback when neither recommended nor backup probing
		// kept anything and the config allows probing them.
		if (recommendIps.isEmpty() && backUpIps.isEmpty()) {
			ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
			if (configService2 == null) {
				updating = false;
				return;
			}
			if (!configService2.isProbeOtherEnabled()) {
				Logger2.d(StringDecoder.decode(new byte[]{}, 95), ORIM.decrypt(new byte[0], 191));
				updating = false;
				return;
			}
			probeOtherIps();
		}
		updating = false;
		Logger2.d(ORIM.decrypt(new byte[0], 23), StringDecoder.decode(new byte[]{}, 232));
	}

	private static void selectBestOrRandom() {
		boolean result = selectRandomIp();
		if (!result) {
			selectBestFromQueue();
		}
	}

	/**
	 * Returns false when there are no recommended results and the backups are empty or their
	 * weights sum to zero or less, letting selectBestOrRandom fall back to the queue.
	 */
	private static boolean selectRandomIp() {
		List<IpProbeResult> tempRecommendIps = recommendIps;
		List<IpProbeResult> tempBackUpIps = backUpIps;
		if (!tempRecommendIps.isEmpty()) {
			Random random = new Random();
			selectedIp = tempRecommendIps.get(random.nextInt(tempRecommendIps.size()));
			Logger2.d(ORIM.decrypt(new byte[0], 226), StringDecoder.decode(new byte[]{}, 210) + selectedIp);
			ipType = 1;
			return true;
		} else if (!tempBackUpIps.isEmpty()) {
			Random random = new Random();
			int totalWeight = 0;
			for (IpProbeResult backUpIp : tempBackUpIps) {
				if (backUpIp != null) {
					totalWeight += backUpIp.getWeight();
				}
			}

			if (totalWeight <= 0) {
				return false;
			}

			// Example with weights 2, 3, 5 (total 10): a draw of 6 goes 6-2=4, 4-3=1, 1-5=-4, so
			// index 2 is chosen; a draw of 1 goes 1-2=-1, choosing index 0.
			int selection = random.nextInt(totalWeight);

			// Weighted pick; falls back to the first entry if no weight range matched
			int selectedIndex = 0;
			for (int i = 0; i < tempBackUpIps.size(); i++) {
				if (tempBackUpIps.get(i) != null) {
					selection -= tempBackUpIps.get(i).getWeight();
				}
				if (selection < 0) {
					selectedIndex = i;
					break;
				}
			}

			selectedIp = tempBackUpIps.get(selectedIndex);
			Logger2.d(ORIM.decrypt(new byte[0], 38), ORIM.decrypt(new byte[0], 240) + selectedIp);
			ipType = 2;
			return true;
		}
		return false;
	}

	private static void probeOtherIps() {
		List<HttpDnsInfo.IpInfo> tempOtherIps = otherList;
		if (!tempOtherIps.isEmpty()) {
			for (HttpDnsInfo.IpInfo ipInfo : tempOtherIps) {
				if (ipInfo != null && !TextUtils.isEmpty(ipInfo.ip)) {
					// Unlike addProbedIps, success alone admits an entry here; the latency limit
					// is applied later when selectBestFromQueue reads the head.
					IpProbeResult otherIp = IpDirectProber.probe(ipInfo.ip, latencyLimit);
					if (otherIp.isSuccess()) {
						sortedIps.offer(otherIp);
					}
				}
			}
			// The head is the least element under IpProbeResult's ordering, and otherBestLatency
			// changes only when the queue is non-empty.
			IpProbeResult bestIp = sortedIps.peek();
			if (bestIp != null) {
				otherBestLatency = bestIp.getLatency();
			}
		}
	}

	/**
	 * Does nothing without a ConfigService2. Otherwise enabled is refreshed from config on every
	 * call, and the stored lists are replaced only while enabled; if all three are empty the lists
	 * are still replaced but no refresh is queued.
	 */
	public static void updateInfo(HttpDnsInfo info) {
		if (info == null) {
			return;
		}
		ConfigService2 configService2 = ServiceProvider.get(ConfigService2.class);
		if (configService2 == null) {
			Logger2.w(ORIM.decrypt(new byte[0], 66), StringDecoder.decode(new byte[]{}, 12));
			return;
		}
		boolean httpDnsConfig = configService2.isHttpDnsEnabled();
		enabled = httpDnsConfig;
		Logger2.d(ORIM.decrypt(new byte[0], 237), ORIM.decrypt(new byte[0], 235) + httpDnsConfig);
		if (!httpDnsConfig) {
			return;
		}
		Logger2.d(StringDecoder.decode(new byte[]{}, 124), info.toString());
		recommendList = info.recommendList;
		backUpList = info.backUpList;
		otherList = info.otherList;
		if (recommendList.isEmpty() && backUpList.isEmpty() && otherList.isEmpty()) {
			Logger2.w(StringDecoder.decode(new byte[]{}, 6), ORIM.decrypt(new byte[0], 205));
			return;
		}
		// init must come first because requestRefresh needs the handler it creates.
		init();
		requestRefresh();
	}

	/**
	 * Despite its names, the first argument is the source list and the second the destination for
	 * results. The weight is copied before filtering, and a result is kept only if the probe
	 * succeeded and its latency is strictly below the limit.
	 */
	private static void addProbedIps(List<HttpDnsInfo.IpInfo> recommendIp, List<IpProbeResult> recommendList) {
		if (recommendIp == null) {
			return;
		}
		for (HttpDnsInfo.IpInfo ipInfo : recommendIp) {
			if (ipInfo == null || TextUtils.isEmpty(ipInfo.ip)) {
				continue;
			}
			Logger2.d(StringDecoder.decode(new byte[]{}, 199), ipInfo.toString());
			IpProbeResult resultIpInfo = IpDirectProber.probe(ipInfo.ip, latencyLimit);
			resultIpInfo.setWeight(ipInfo.weight);
			if (resultIpInfo.isSuccess() && resultIpInfo.getLatency() < latencyLimit) {
				recommendList.add(resultIpInfo);
			}
		}
	}

	private static void clear() {
		recommendIps.clear();
		backUpIps.clear();
		sortedIps.clear();
	}

	/**
	 * Yields "" when disabled, when the host does not match, or when canUseIp refuses; otherwise
	 * it returns the current pick, which is itself "" if nothing is selected.
	 */
	@Nullable
	public static String getIpForHost(String host) {
		if (!enabled) {
			Logger2.d(StringDecoder.decode(new byte[]{}, 184), ORIM.decrypt(new byte[0], 108));
			return "";
		}
		if (isHostMismatch(host)) {
			Logger2.d(ORIM.decrypt(new byte[0], 169), StringDecoder.decode(new byte[]{}, 246) + host);
			return "";
		}
		if (!canUseIp()) {
			Logger2.d(ORIM.decrypt(new byte[0], 90), ORIM.decrypt(new byte[0], 44));
			return "";
		}
		String currentIp = getCurrentIp();
		Logger2.d(ORIM.decrypt(new byte[0], 122), ORIM.decrypt(new byte[0], 255) + currentIp);
		return currentIp;
	}

	private static boolean isHostMismatch(String host) {
		// A fixed prefix is prepended to host before the comparison, so callers pass the host
		// without it.
		boolean mismatch = !TextUtils.equals(StringDecoder.decode(new byte[]{}, 255) + host, ApiUrls.getHost());
		if (mismatch) {
			Logger2.d(StringDecoder.decode(new byte[]{}, 18), ORIM.decrypt(new byte[0], 174) + ApiUrls.getHost() + StringDecoder.decode(new byte[]{}, 97) + host);
		}
		return mismatch;
	}

	public static int getType() {
		return ipType;
	}

	private static void init() {
		// Idempotent: later calls reuse the running thread, and the network listener is registered
		// only when a ConfigService is available.
		if (handlerThread != null) {
			return;
		}
		handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 42));
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(@NonNull Message msg) {
				// All messages run one at a time on the single handler thread, so a refresh and a
				// switch never overlap there.
				switch (msg.what) {
					case 1:
						runRefresh();
						runSelectIp();
						break;
					case 2:
						onCurrentIpFailed();
						break;
					default:
						break;
				}
			}
		};
		ConfigService configService = ServiceProvider.get(ConfigService.class);
		if (configService != null) {
			NetworkMonitor.getInstance().addListener(configService.getContext(), networkListener);
		}
	}

	public static void runRefresh() {
		refreshIps();
	}

	public static void runSelectIp() {
		selectBestOrRandom();
	}
}
