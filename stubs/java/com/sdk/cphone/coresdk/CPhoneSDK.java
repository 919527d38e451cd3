/*
 * Stand-in for the cloud-phone SDK's entry point (the SDK is not served by any reachable
 * registry): creates control instances and keeps which one is connected to each cloud phone, so a
 * second client on the same phone takes it over as the real device does.
 */
package com.sdk.cphone.coresdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CPhoneSDK {
    private static final List<CPhoneControlInstance> created = new ArrayList<>();
    private static final Map<Long, CPhoneControlInstance> connected = new HashMap<>();

    public static synchronized CPhoneControlInstance createControlInstance(CPhoneControlCallBack callBack) {
        CPhoneControlInstance instance = new CPhoneControlInstance(callBack);
        created.add(instance);
        return instance;
    }

    /** Every control instance made so far, oldest first. */
    public static synchronized List<CPhoneControlInstance> instances() {
        return new ArrayList<>(created);
    }

    /** Records the instance now connected to a phone and hands back the one it replaces. */
    static synchronized CPhoneControlInstance takeOver(long instanceId, CPhoneControlInstance instance) {
        CPhoneControlInstance previous = connected.put(instanceId, instance);
        return previous == instance ? null : previous;
    }

    static synchronized void release(long instanceId, CPhoneControlInstance instance) {
        if (connected.get(instanceId) == instance) {
            connected.remove(instanceId);
        }
    }
}
