/*
 * Opens a screen described by a Route. The route's module id is looked up in ModuleRegistry, and
 * the ModuleItem found supplies either a class name for an explicit intent or an action for an
 * implicit one. startModule checks its input, builds the intent, and skips the launch when neither
 * a target class nor an action was set. Otherwise it starts the intent with a slide animation and
 * can finish the current activity. bindIcon uses the same registry lookup to set a drawable id on
 * a PushViewHolder.
 */
package com.ixvirio.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.router.Route;
import com.ixvirio.mall.classes.common.router.module.ModuleIcon;
import com.ixvirio.mall.classes.common.router.module.ModuleItem;
import com.ixvirio.mall.classes.common.router.module.ModuleRegistry;
import com.ixvirio.mall.classes.common.router.module.PushViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转
 */
public class ModuleNavigator {

    public static void startModule(Context context, PushViewHolder holder, Route route) {
        // route itself must not be null, since only its module id is checked here; the error hint
        // shows for 1500 ms.
        if (holder == null || route.getModuleId() == null) {
            HintDialog.createErrorHint(context, R.string.interval_error, 1500L);
            return;
        }

        Intent intent = buildIntent(context, holder, route);
        // buildIntent returns an Intent object on every path shown, so this test rests on the
        // action and the component. An unregistered module, a class that cannot be loaded, or an
        // item with neither path yields an empty intent, and nothing is started.
        if (intent == null || (StringUtil.isEmpty(intent.getAction()) && (intent.getComponent() == null || intent.getComponent().getClassName() == null || intent.getComponent().getClassName().length() <= 0))) //找不到模板
            return;

        startWithTransition(context, intent);
        finishActivity(context, route.isFinishAfter());
    }

    public static Intent buildIntent(Context context, PushViewHolder holder, Route route) {
        // holder must be non-null, because its title and description are read for this log line.
        LogUtil.debug("======module:" + route.getModuleId() + "," + holder.title + "," + holder.description);

        Intent intent = new Intent();
        ModuleItem moduleItem = ModuleRegistry.getInstance().getModule(route.getModuleId());
        if (moduleItem != null) {
            String classPath = moduleItem.getClassName();
            String actionPath = moduleItem.getAction();

            // The class name wins; the action is used only when the class name is empty.
            if (!StringUtil.isEmpty(classPath)) {
                Class<?> clazz = null;
                try {
                    // A missing class is only printed: clazz stays null and the intent stays
                    // empty.
                    clazz = Class.forName(classPath);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                if (clazz != null) {
                    intent.setClass(context, clazz);
                    // Explicit targets always get the route source under from; params are passed
                    // as a raw string under param only when non-empty.
                    intent.putExtra("from", route.getSource());

                    if (!StringUtil.isEmpty(route.getParams())) {
                        intent.putExtra("param", route.getParams());
                    }
                }
            } else if (!StringUtil.isEmpty(actionPath)) {
                intent.setAction(actionPath);

                // For actions, params must be a JSON object whose url field, if present, becomes
                // the intent data. Malformed JSON is printed and leaves the intent with just its
                // action.
                if (route.getParams() != null && route.getParams().length() > 0) {
                    try {
                        JSONObject object = new JSONObject(route.getParams());
                        String url = object.optString("url");
                        if (!StringUtil.isEmpty(url))
                            intent.setData(Uri.parse(url));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return intent;
    }

    private static void startWithTransition(Context context, Intent intent) {
        // context must be an Activity, and the cast that sets the transition runs only after the
        // activity has already been started.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private static void finishActivity(Context context, boolean isFinish) {
        // When finishing, the current activity leaves with a fade transition instead of the slide.
        if (isFinish) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public static void bindIcon(PushViewHolder holder, Route route) {
        ModuleItem moduleItem = ModuleRegistry.getInstance().getModule(route.getModuleId());
        if (moduleItem != null) {
            ModuleIcon icon = moduleItem.getIcon();
            if (icon == null)
                return;
            // Only icons of type drawable are resolved; getType must be non-null, and other types
            // leave iconResId unchanged.
            if (icon.getType().equals("drawable"))
                holder.iconResId = ResourceUtil.getDrawableId(icon.getName());
        }
    }
}
