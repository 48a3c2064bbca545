package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.annotation.Slot;
import cn.zenbedex.android.probe.ResultStore;
import cn.zenbedex.android.shell.TDOption;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * The collector of the device payload. It keeps a result store and hands it out as JSON, slot id to value.
 * The tasks that fill the store call data sources of this class that are not in this copy (see SDK-NOTES),
 * so no slot is set here and the payload is an empty object.
 */
public final class ContextResolver {
    private final Context context;
    private final ResultStore store;
    private byte[] data;

    private ContextResolver(Context context) {
        this.context = context;
        this.store = new ResultStore();
    }

    public static ContextResolver resolve(Context context) {
        return new ContextResolver(context);
    }

    // Starts the collection: the init latch is counted down once, the done latch once for each of its parts.
    public final void collect(TDOption option, CountDownLatch initLatch, CountDownLatch doneLatch) {
        if (initLatch != null) {
            initLatch.countDown();
        }
        while (doneLatch != null && doneLatch.getCount() > 0) {
            doneLatch.countDown();
        }
    }

    // Takes a new snapshot of the store.
    public final byte[] collect() {
        return resolve().getBytes(StandardCharsets.UTF_8);
    }

    // Ends the collection and keeps its result.
    public final void finish() {
        this.data = collect();
    }

    public final byte[] result() {
        return this.data;
    }

    // The store as JSON: each set slot under its id.
    public final String resolve() {
        JSONObject json = new JSONObject();
        for (Field field : ResultStore.class.getDeclaredFields()) {
            Slot slot = field.getAnnotation(Slot.class);
            if (slot == null) {
                continue;
            }
            try {
                field.setAccessible(true);
                ResultStore.Value value = (ResultStore.Value) field.get(this.store);
                if (value != null && value.success) {
                    json.put(String.valueOf(slot.id()), value.value);
                }
            } catch (Throwable ignored) {
            }
        }
        return json.toString();
    }
}
