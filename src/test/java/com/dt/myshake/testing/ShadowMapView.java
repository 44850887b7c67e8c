package com.dt.myshake.testing;

import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the map that Google Play services draws, which Robolectric lacks (without them a
 * MapView never calls back): getMapAsync hands the callback, on the main looper, a GoogleMap whose
 * renderer takes every call, keeps the shapes drawn since the last clear and reports the map
 * loaded at once. A tap on the map is delivered with {@link Renderer#tap}. Use with
 * {@code @Config(shadows = ShadowMapView.class, instrumentedPackages = ShadowMapView.PACKAGE)}.
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    public static final String PACKAGE = "com.google.android.gms.maps";

    private static final Map<MapView, Renderer> RENDERERS = new WeakHashMap<>();

    @RealObject
    private MapView mapView;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        setCameraFactory();
        Renderer renderer = new Renderer();
        RENDERERS.put(mapView, renderer);
        GoogleMap map = new GoogleMap((IGoogleMapDelegate) renderer.proxy(IGoogleMapDelegate.class));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** The renderer of the map that the view handed out; null before getMapAsync. */
    public static Renderer of(MapView mapView) {
        return RENDERERS.get(mapView);
    }

    /** The map's own camera updates need a factory, which Play services would set up. */
    private static void setCameraFactory() {
        try {
            for (Field field : CameraUpdateFactory.class.getDeclaredFields()) {
                if (field.getType() == ICameraUpdateFactoryDelegate.class) {
                    field.setAccessible(true);
                    field.set(null, new Renderer().proxy(ICameraUpdateFactoryDelegate.class));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the calls of one map: shapes, the click listener and the loaded callback. */
    public static final class Renderer implements InvocationHandler {
        private final List<Object> drawn = new ArrayList<>();
        private Object clickListener;

        /** The options (CircleOptions, PolygonOptions, MarkerOptions) drawn since the last clear. */
        public List<Object> drawn() {
            return new ArrayList<>(drawn);
        }

        /** Delivers a tap at the point to the map's click listener, as the map would. */
        public void tap(LatLng point) {
            if (clickListener == null) {
                throw new AssertionError("the map has no click listener");
            }
            callBack(clickListener, point);
        }

        Object proxy(Class<?> type) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "map stand-in";
                case "clear":
                    drawn.clear();
                    break;
                case "addCircle":
                case "addPolygon":
                case "addMarker":
                    drawn.add(args[0]);
                    break;
                case "setOnMapClickListener":
                    clickListener = args[0];
                    break;
                case "setOnMapLoadedCallback":
                    new Handler(Looper.getMainLooper()).post(() -> callBack(args[0]));
                    break;
                default:
                    break;
            }
            Class<?> type = method.getReturnType();
            if (type.isInterface()) {
                return new Renderer().proxy(type);
            } else if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == float.class) {
                return 0f;
            } else if (type == double.class) {
                return 0d;
            } else if (type == long.class) {
                return 0L;
            }
            return null;
        }

        /** Calls the one method of the listener's binder interface that takes these arguments. */
        private static void callBack(Object listener, Object... args) {
            if (listener == null) {
                return;
            }
            for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
                for (Class<?> type : c.getInterfaces()) {
                    if (IInterface.class.isAssignableFrom(type) && type != IInterface.class) {
                        for (Method method : type.getDeclaredMethods()) {
                            if (method.getParameterCount() == args.length) {
                                try {
                                    method.invoke(listener, args);
                                    return;
                                } catch (ReflectiveOperationException e) {
                                    throw new AssertionError(e);
                                }
                            }
                        }
                    }
                }
            }
            throw new AssertionError("no callback in " + listener.getClass());
        }
    }
}
