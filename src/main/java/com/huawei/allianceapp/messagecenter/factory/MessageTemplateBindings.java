/*
 * Turns a forum system message into text on a view by choosing a per-type rendering recipe and
 * passing its result to a shared text renderer. A caller gets a binding from createBinding and
 * calls bind with a view provider, the message and its MessageType. bind finds the BindingPolicy
 * constant whose name equals the type's name and applies it with the stored Context and a flag of
 * true. It then passes the resulting title string resource and ordered render models to
 * TextRender.renderResources. Each policy reads fields from the message's template data and wraps
 * them as link or plain-text models through BindingHandler, sometimes formatting dates through
 * FormatUtils first. A type with no matching constant, or any throwable raised while building or
 * rendering, ends bind with a debug log entry instead of reaching the caller.
 */
package com.huawei.allianceapp.messagecenter.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.huawei.alliance.base.log.AlianceAppLog;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.beans.http.MessageData;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;

import io.reactivex.rxjava3.functions.Function3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 系统消息与文字渲染之间的映射工厂（实现可以支持国际化）
 *
 */
public class MessageTemplateBindings {


    /**
     * Log tag for both debug messages in bind. It comes from the class's simple name, so renaming
     * the class changes the tag seen in logs.
     */
    public static final String TAG = MessageTemplateBindings.class.getSimpleName();

    /**
     * Factory entry point, and the only place in this class that calls the private
     * NotificationTemplateBindingImpl constructor. Each call returns a new instance bound to the
     * given Context; nothing is cached or shared between calls.
     */
    public static TemplateViewBindingFactory createBinding(@NonNull Context context) {
        return new NotificationTemplateBindingImpl(context);
    }

    /**
     * Binding returned by createBinding. It stores one Context and reuses it for every bind call,
     * so a single instance can render any number of messages while that Context stays usable.
     */
    public static class NotificationTemplateBindingImpl implements TemplateViewBindingFactory {
        /**
         * Context passed to every BindingPolicy.apply call. Policies use it to resolve string
         * resources, such as the view-details label, and BindingHandler receives it when building
         * link, operator and admin-notice models.
         */
        public final Context context;

        /**
         * Private, so outside code must go through createBinding. The enclosing class can still
         * call it, because Java lets an outer class reach a nested class's private constructor.
         */
        private NotificationTemplateBindingImpl(Context context) {
            this.context = context;
        }

        /**
         * Rendering runs in three steps: lookup, build, render. The flag is always true here, so
         * every policy that forwards its flag to buildLinkText gets true. Policies that hard-code
         * false keep false whatever is passed.
         */
        @Override
        public void bind(@NonNull ViewProvider viewProvider, @NonNull MessageData data,
            SystemMessageTemplate.MessageType type) {
            // The mapping uses the enum constant name, not the ordinal, so a MessageType and a
            // BindingPolicy connect only when spelled identically. For example,
            // MessageType.TOPIC_BLOCK resolves to BindingPolicy.TOPIC_BLOCK, and a misspelt or
            // renamed constant on either side silently stops that message from rendering.
            BindingPolicy policy = BindingPolicy.ofType(type);
            // A null type and a type with no same-named policy both arrive here as null. The
            // message is skipped with a debug log, and the view is not touched at all.
            if (policy == null) {
                AlianceAppLog.logDebug(TAG, "Missing MessageData BindingPolicy for this type");
                return;
            }

            // One catch of Throwable covers everything from applying the policy to setting the
            // movement method. A NullPointerException from a missing template field, a failed
            // resource lookup or an error in the renderer therefore never reaches the caller. It
            // is logged at debug level only, without the exception object, so the stack trace is
            // not kept.
            try {
                // The Function3 contract declares apply to throw Throwable, which is one reason
                // this call must sit inside the catch block. The true passed here is the flag
                // every forwarding policy hands to buildLinkText.
                RenderElement renderElement = policy.apply(context, data, true);
                // The title resource and the model list are passed together with a separator
                // string resource. The models reach the renderer in exactly the order the policy
                // placed them in its list, so reordering a policy's list changes what the renderer
                // receives for each position.
                TextRender.renderResources(viewProvider.getView(), RenderElement.getTitleRes(renderElement),
                    R.string.forum_local_split_symbol, RenderElement.getModels(renderElement));
                // Set after rendering, on the same view that getView returned. It runs only when
                // the earlier steps completed without throwing, so a failed bind leaves the view's
                // previous movement method in place.
                viewProvider.getView().setMovementMethod(new MyLinkMovementMethod());
            } catch (Throwable e) {
                AlianceAppLog.logDebug(TAG, "Error bind TopicNotificationTemplate");
            }
        }
    }

    /**
     * Plain holder returned by every BindingPolicy: a string resource id for the message title and
     * the ordered models that go with it. The fields are public and non-final, so any code holding
     * an element can replace either one before it is rendered.
     */
    public static class RenderElement {
        /**
         * Annotated as a string resource id so lint can check stored values. Every policy in this
         * file passes an R.string constant here.
         */
        @StringRes
        public int titleRes;

        /**
         * Marked non-null, and every policy in this file supplies a list. Even
         * PUBLIC_MARK_GOOD_QUESTION passes an empty list rather than null.
         */
        @NonNull
        public List<TextRender.RenderModel> models;

        /**
         * Static accessor that takes the element as an argument rather than being an instance
         * method. Passing null throws NullPointerException on the field read, which inside bind is
         * absorbed by the catch block.
         */
        public static int getTitleRes(RenderElement element) {
            return element.titleRes;
        }

        /**
         * Follows the same pattern as getTitleRes. It returns the stored list itself rather than a
         * copy, so changes by the caller affect the element. Lists built with Arrays.asList also
         * reject add and remove calls.
         */
        public static List<TextRender.RenderModel> getModels(RenderElement element) {
            return element.models;
        }

        /**
         * Private, so only code inside MessageTemplateBindings can create elements; in practice,
         * the policy constants below.
         */
        private RenderElement(int titleRes, @NonNull List<TextRender.RenderModel> models) {
            this.titleRes = titleRes;
            this.models = models;
        }
    }

    /**
     * One constant per supported message type, each overriding apply to build that type's
     * RenderElement. Implementing RxJava's Function3 lets a policy be passed wherever a
     * three-argument function is expected. Because apply is abstract in the enum body, any new
     * constant must supply its own apply body or the enum will not compile.
     */
    public enum BindingPolicy implements Function3<Context, MessageData, Boolean, RenderElement> {
        /**
         * Builds three models in this order: the topic title as a link to the topic URL, the
         * operator model built from the whole template data, and the reason as plain text. Most
         * topic moderation policies below share this shape and differ only in their title
         * resource.
         */
        TOPIC_SET_AS_RECOMMEND() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                // getTemplateData is read once and reused for every field. If it returns null, the
                // first getter call throws NullPointerException, which the catch in bind absorbs.
                final MessageData.TemplateData dto = data.getTemplateData();
                // Arrays.asList gives a fixed-size list backed by the argument array, so no model
                // can be added or removed later. Each model's position is the order in which it
                // reaches the renderer.
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_set_as_recommended, models);
            }
        },
        /**
         * Same as TOPIC_SET_AS_RECOMMEND, plus a fourth slot between operator and reason that
         * holds the limit date. The date goes through FormatUtils.formatDateTimeString, and orElse
         * puts an empty string in that slot when no formatted value comes back, so the model count
         * stays at four either way.
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_set_as_recommended_limited, models);
            }
        },
        /**
         *  Topic can be
         *  canceled
         *  from
         *  recommended
         */
        TOPIC_CANCEL_RECOMMEND() {
            // Same three-model link, operator and reason shape as TOPIC_SET_AS_RECOMMEND. Only the
            // title resource differs, so the cancel message reuses the same slots.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_set_as_recommended, models);
            }
        },
        /**
         *  Topic set as good
         */
        TOPIC_SET_AS_GOOD() {
            // Link, operator and reason, matching the recommend policy. The title resource alone
            // distinguishes the set-as-good case.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_set_as_good, models);
            }
        },
        /**
         *  Topic set as good limited
         */
        TOPIC_SET_AS_GOOD_LIMITED() {
            // Four models, like the other limited policies: link, operator, the formatted limit
            // date with an empty-string fallback, then the reason.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_set_as_good_limited, models);
            }
        },
        /**
         *  Topic can be
         *  canceled
         *  from
         *  boutique
         */
        TOPIC_CANCEL_SET_AS_GOOD() {
            // Three-model link, operator and reason layout with the cancel-good title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_set_as_good, models);
            }
        },
        /**
         *  Topic set as highlight
         */
        TOPIC_SET_AS_HIGHLIGHT() {
            // Three-model layout that differs from TOPIC_SET_AS_GOOD only in its title resource.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_highlight, models);
            }
        },
        /**
         *  Topic set as highlight limited
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED() {
            // Four models, with the formatted limit date in third position, as in every limited
            // topic policy here.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_highlight_limited, models);
            }
        },
        /**
         *  Topic can be
         *  canceled
         *  from
         *  highlight
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT() {
            // Three models under the cancel-highlight title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_highlight, models);
            }
        },
        /**
         *  Topic set as global pin
         */
        TOPIC_SET_AS_GLOBAL_PIN() {
            // Link, operator and reason for a global pin, each built from the template data read
            // once above.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_global_pin, models);
            }
        },
        /**
         *  Topic set as global pin limited
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED() {
            // Limited variant of the global pin. The formatted limit date sits between operator
            // and reason and is empty when the formatter yields nothing.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_global_pin_limited, models);
            }
        },
        /**
         *  Topic can be
         *  canceled
         *  from
         *  pin
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN() {
            // Three-model cancel layout with the cancel-global-pin title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_global_pin, models);
            }
        },
        /**
         *  Topic set as section pin
         */
        TOPIC_SET_AS_SECTION_PIN() {
            // Three models under the section pin title. The model list is identical to the global
            // pin policy.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_section_pin, models);
            }
        },
        /**
         *  Topic set as section pin limited
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED() {
            // Limited section pin: four models, with the date third and the reason last.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_section_pin_limited, models);
            }
        },
        /**
         *  Topic can be
         *  canceled
         *  from
         *  pin
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN() {
            // Cancelling a section pin uses the three-model link, operator and reason layout.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_section_pin, models);
            }
        },
        /**
         *  Topic set
         *  category
         */
        TOPIC_SET_CATEGORY() {
            // Four models: link, operator, then getAdditional as plain text, then the reason. The
            // additional value takes the third slot, the one the limited policies use for a date.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // category
                    BindingHandler.buildPlainText(dto.getAdditional()),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_category, models);
            }
        },
        /**
         * Topic can be canceled from category
         */
        TOPIC_CANCEL_SET_CATEGORY() {
            // Cancelling a category drops the additional slot, leaving the three-model link,
            // operator and reason layout.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_cancel_category, models);
            }
        },
        /**
         * Topic blocked
         */
        TOPIC_BLOCK() {
            // Three models under the blocked title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_blocked, models);
            }
        },
        /**
         * Topic unblocked
         */
        TOPIC_CANCEL_BLOCK() {
            // Three models under the unblocked title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_unblocked, models);
            }
        },
        /**
         * Topic add stamp
         */
        TOPIC_ADD_STAMP() {
            // Four models, with getAdditional third before the reason, as in TOPIC_SET_CATEGORY.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getAdditional()),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_add_stamp, models);
            }
        },
        /**
         * Topic can be canceled from stamp
         */
        TOPIC_CANCEL_STAMP() {
            // Removing a stamp needs no additional value, so only link, operator and reason are
            // built.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_remove_stamp, models);
            }
        },
        /**
         * Topic add icon
         */
        TOPIC_ADD_ICON() {
            // Same four-model shape as TOPIC_ADD_STAMP, with the add-icon title and getAdditional
            // in third place.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getAdditional()),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_add_icon, models);
            }
        },
        /**
         * Topic can be remove icon
         */
        TOPIC_CANCEL_ICON() {
            // Three models under the remove-icon title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_remove_icon, models);
            }
        },
        /**
         * Topic closed
         */
        TOPIC_CLOSED() {
            // Three models under the closed title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_closed, models);
            }
        },
        /**
         * Topic closed limited
         */
        TOPIC_CLOSED_LIMITED() {
            // Limited close: the formatted limit date goes between operator and reason, and is
            // empty when the formatter yields nothing.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getLimitDate()).orElse("")),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_closed_limited, models);
            }
        },
        /**
         * Topic reopened
         */
        TOPIC_RE_OPENED() {
            // Three models under the reopen title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_reopen, models);
            }
        },
        /**
         * Topic replied
         */
        TOPIC_REPLIED() {
            // Only two models, with the operator first and the link second, the reverse of the
            // moderation policies above. There is no reason slot.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag)
                );
                return new RenderElement(R.string.forum_local_topic_template_replied, models);
            }
        },
        /**
         * topic was deleted
         */
        TOPIC_DELETED() {
            // The link model is built with false instead of the incoming flag, so this policy
            // ignores the caller's flag for the topic link. The operator model still receives the
            // incoming flag.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false),
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_deleted, models);
            }
        },
        /**
         * topic review passed
         */
        TOPIC_REVIEW_PASSED() {
            // Two models: the topic link built with the incoming flag, and the reason. There is no
            // operator model.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_review_passed, models);
            }
        },
        /**
         * topic review ignored
         */
        TOPIC_REVIEW_IGNORED() {
            // Same two-model layout as TOPIC_REVIEW_PASSED, under the ignored title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_review_failed_ignored, models);
            }
        },
        /**
         * topic review deleted
         */
        TOPIC_REVIEW_DELETED() {
            // Like the other review policies, except that the link is built with a fixed false,
            // the same choice TOPIC_DELETED makes for its link.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_topic_template_review_fail_deleted, models);
            }
        },
        /**
         * topic was moved
         */
        TOPIC_OF_YOU_MOVED() {
            // Four models: operator, topic link, then the source section and the target section as
            // plain text, in that order.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getSourceSection()),
                    BindingHandler.buildPlainText(dto.getTargetSection())
                );
                return new RenderElement(R.string.forum_local_topic_template_move_your_topic, models);
            }
        },
        /**
         * topic was moved
         */
        TOPIC_MOVED() {
            // Model list identical to TOPIC_OF_YOU_MOVED; only the title resource differs.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getSourceSection()),
                    BindingHandler.buildPlainText(dto.getTargetSection())
                );
                return new RenderElement(R.string.forum_local_topic_template_move_topic, models);
            }
        },
        /**
         * your reply was replied
         */
        POST_REPLY_REPLIED() {
            // Three models: operator, topic link, and the reply content as plain text.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                // The reply content first has every literal occurrence of the marker sequence
                // replaced by a single space. String.replace with CharSequence arguments matches
                // literally, not as a regex. The result then goes through replaceImagePlaceholder.
                // A null reply content throws NullPointerException here, which bind catches.
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(
                        BindingHandler.replaceImagePlaceholder(context, dto.getReplyContent().replace("h+-/$%-+", " ")))
                );
                return new RenderElement(R.string.forum_local_post_template_replied_your_reply, models);
            }
        },
        /**
         * reply review passed
         */
        POST_REPLY_REVIEW_PASSED() {
            // Two models, the topic link and the reason, under the reply-review-passed title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_reply_review_passed, models);
            }
        },
        /**
         * reply review ignored
         */
        POST_REPLY_REVIEW_FAILED_IGNORED() {
            // Same link-and-reason layout, under the reply-review-ignored title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_reply_review_failed_ignored, models);
            }
        },
        /**
         * reply review deleted
         */
        POST_REPLY_REVIEW_FAILED_DELETED() {
            // Same link-and-reason layout. The incoming flag is forwarded to the link.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_reply_review_failed_deleted, models);
            }
        },
        /**
         * post was deleted
         */
        POST_DELETED() {
            // No topic link at all: just the operator model followed by the reason.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_post_deleted, models);
            }
        },
        /**
         * dianping on topic
         */
        POST_DIANPING_TOPIC() {
            // Operator then topic link, the same two-model layout as TOPIC_REPLIED.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag)
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_topic, models);
            }
        },
        /**
         * dianping on your reply
         */
        POST_DIANPING_REPLY() {
            // Operator, topic link, then the content from getContent after
            // replaceImagePlaceholder. Unlike POST_REPLY_REPLIED, no literal marker replacement
            // happens first.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // operator
                    BindingHandler.buildOperatorText(context, flag, dto),
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(BindingHandler.replaceImagePlaceholder(context, dto.getContent()))
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_reply, models);
            }
        },
        /**
         * dianping was deleted
         */
        POST_DIANPING_DELETED() {
            // Two models, link first and operator second, with no reason slot.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildOperatorText(context, flag, dto)
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_deleted, models);
            }
        },
        /**
         * dianping review passed
         */
        POST_DIANPING_REVIEW_PASSED() {
            // Topic link and reason, the review layout shared with the reply review policies.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_review_passed, models);
            }
        },
        /**
         * dianping review ignored
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED() {
            // Same two models under the dianping ignored title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_review_failed_ignored, models);
            }
        },
        /**
         * dianping review deleted
         */
        POST_DIANPING_REVIEW_FAILED_DELETED() {
            // Same two models under the dianping deleted title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), flag),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_review_failed_deleted, models);
            }
        },
        /**
         * your answer for specified topic user was recommended
         */
        POST_RECOMMEND_ANSWER_FOR_USER() {
            // Two models: the topic from getTopic as plain text, then a link whose visible text is
            // the localized view-details string and whose target is getLink. The topic text itself
            // is not clickable here.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTopic()),
                    // details link
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_user, models);
            }
        },
        /**
         * topic owner give you recommended
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER() {
            // Same two models as POST_RECOMMEND_ANSWER_FOR_USER; only the title resource differs.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTopic()),
                    // details link
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_topic_owner, models);
            }
        },
        /**
         * you was replaced by topic owner
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC() {
            // Same layout of plain topic plus view-details link, with its own title resource.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTopic()),

                    // details link
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_last_recommend_topic, models);
            }
        },
        /**
         * Get credit reward because your answer was adopted
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT() {
            // Three models: the plain topic, the credit value from getCredit as plain text, and
            // the view-details link to getLink.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTopic()),
                    BindingHandler.buildPlainText(dto.getCredit()),
                    // details link
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_adopt_answer_reward_credit, models);
            }
        },
        /**
         * specified topic answer was adopted
         */
        POST_ADOPT_ANSWER() {
            // Plain topic and view-details link, as in the recommend answer policies.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTopic()),

                    // details link
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_openforum_adopt_answer, models);
            }
        },
        /**
         * invite user to answer
         */
        POST_INVITE_ANSWER() {
            // User name as plain text, then the topic text as a link to getLink. The recommend
            // policies instead use the view-details label as the link text.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getUserName()),
                    // topic link
                    BindingHandler.buildLinkText(context, dto.getTopic(), dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_invite_answer, models);
            }
        },
        /**
         * topic credit not enough
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH() {
            // A single model: the topic text linked to getLink.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                   // title
                   BindingHandler.buildLinkText(context, dto.getTopic(), dto.getLink(), flag)
                );
                return new RenderElement(R.string.forum_local_post_topic_credit_not_enough, models);
            }
        },
        /**
         * public remind forbidden
         */
        PUBLIC_FORBIDDEN_USER() {
            // Two models: the forbidden-days value passed through the date-time formatter with an
            // empty-string fallback, then the reason.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getForbiddenDays()).orElse("")),
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_template_forbidden_user, models);
            }
        },
        /**
         * public remind forbidden forever
         */
        PUBLIC_FORBIDDEN_USER_FOREVER() {
            // The reason is the only model, and no date is formatted.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_template_forbidden_user_forever, models);
            }
        },
        /**
         * public remind release user
         */
        PUBLIC_RELEASE_USER() {
            // One model: the formatted forbidden-days value, which is empty when the formatter
            // returns nothing.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // date
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getForbiddenDays()).orElse(""))
                );
                return new RenderElement(R.string.forum_local_public_template_release_user, models);
            }
        },
        /**
         * Two models: the user from getUser, then the time from getTime, formatted with an
         * empty-string fallback.
         */
        PUBLIC_REGISTER_USER() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getUser()),
                    // registration time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getTime()).orElse(""))
                );
                return new RenderElement(R.string.forum_local_public_template_register_user, models);
            }
        },
        /**
         * Three plain models shared by the permission-change policies that follow: nickname,
         * getUpdateTime formatted as a date time with an empty-string fallback, and the permission
         * name from getName. Nothing here is a link, so the incoming flag is unused.
         */
        PUBLIC_POST_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_on, models);
            }
        },
        /**
         * Same three models as PUBLIC_POST_ON; only the title resource differs.
         */
        PUBLIC_POST_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_off, models);
            }
        },
        /**
         * Nickname, formatted update time and permission name, under the reply-on title.
         */
        PUBLIC_REPLY_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_reply_on, models);
            }
        },
        /**
         * Same three models under the reply-off title.
         */
        PUBLIC_REPLY_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_reply_off, models);
            }
        },
        /**
         * Same three models under the get-attach-on title.
         */
        PUBLIC_GET_ATTACH_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_get_attach_on, models);
            }
        },
        /**
         * Same three models under the get-attach-off title.
         */
        PUBLIC_GET_ATTACH_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_get_attach_off, models);
            }
        },
        /**
         * Same three models under the post-attach-on title.
         */
        PUBLIC_POST_ATTACH_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_attach_on, models);
            }
        },
        /**
         * Same three models under the post-attach-off title.
         */
        PUBLIC_POST_ATTACH_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_attach_off, models);
            }
        },
        /**
         * Only two models: the formatted update time, then the permission name.
         */
        PUBLIC_POST_IMAGE_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_image_on, models);
            }
        },
        /**
         * Three models: nickname, formatted update time and permission name.
         */
        PUBLIC_POST_IMAGE_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(dto.getUpdateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_post_image_off, models);
            }
        },
        /**
         * Two plain models: getTitle, then getProductName.
         */
        PUBLIC_EXCHANGE_PHYSICAL() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTitle()),
                    // product name
                    BindingHandler.buildPlainText(dto.getProductName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_exchange_physical, models);
            }
        },
        /**
         * Same two models as PUBLIC_EXCHANGE_PHYSICAL, under the virtual-exchange title.
         */
        PUBLIC_EXCHANGE_VIRTUAL() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildPlainText(dto.getTitle()),
                    // product name
                    BindingHandler.buildPlainText(dto.getProductName())
                );
                return new RenderElement(R.string.forum_local_public_template_permission_exchange_virtual, models);
            }
        },
        /**
         * One model: the topic link built with a fixed false, so the caller's flag has no effect
         * in this policy.
         */
        PUBLIC_POST_MODERATOR() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false)
                );
                return new RenderElement(R.string.forum_local_public_template_remind_post_moderator, models);
            }
        },
        /**
         * The same single fixed-false topic link, under the timeout title.
         */
        PUBLIC_POST_MODERATOR_TIMEOUT() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // content
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false)
                );
                return new RenderElement(R.string.forum_local_public_template_remind_post_moderator_timeout, models);
            }
        },
        /**
         * The same single fixed-false topic link, for the topic variant.
         */
        PUBLIC_TOPIC_MODERATOR() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false)
                );
                return new RenderElement(R.string.forum_local_public_template_remind_topic_moderator, models);
            }
        },
        /**
         * Two models: the remind hours as plain text first, then the topic link built with a fixed
         * false.
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // hours
                    BindingHandler.buildPlainText(dto.getRemindHours()),
                    // title
                    BindingHandler.buildLinkText(context, dto.getTopicTitle(), dto.getTopicUrl(), false)
                );
                return new RenderElement(R.string.forum_local_public_template_remind_topic_moderator_timeout, models);
            }
        },
        /**
         * user level changed
         */
        PUBLIC_USER_LEVEL_UP() {
            // Two plain models: getDate used as it is, without going through FormatUtils, then the
            // level name.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // date
                    BindingHandler.buildPlainText(dto.getDate()),
                    // level name
                    BindingHandler.buildPlainText(dto.getLevelName())
                );
                return new RenderElement(R.string.forum_local_public_template_user_level_up, models);
            }
        },

        /**
         * report feedback award
         */
        PUBLIC_REPORT_FEEDBACK_AWARD() {
            // Three plain models: user name, the number from getNum, and the reason.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getUserName()),
                    // num
                    BindingHandler.buildPlainText(dto.getNum()),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_template_report_feedback_award, models);
            }
        },
        /**
         * report feedback punish
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH() {
            // Same three models as PUBLIC_REPORT_FEEDBACK_AWARD, under the punish title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getUserName()),
                    // num
                    BindingHandler.buildPlainText(dto.getNum()),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_template_report_feedback_punish, models);
            }
        },

        /**
         * Reads nothing from the message. The single model comes from buildAdminNotice with only
         * the Context, so the model list never depends on the message data.
         */
        PUBLIC_AUDIT_USER_DESC() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildAdminNotice(context)
                );
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc, models);
            }
        },

        /**
         * Same single admin-notice model as PUBLIC_AUDIT_USER_DESC, under the fail title.
         */
        PUBLIC_AUDIT_USER_DESC_FAIL() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildAdminNotice(context)
                );
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc_fail, models);
            }
        },

        /**
         * Same single admin-notice model, under the success title.
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildAdminNotice(context)
                );
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc_success, models);
            }
        },

        /**
         * One model: the badge name as plain text.
         */
        PUBLIC_BADGE_GRANT() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildPlainText(dto.getBadgeName())
                );
                return new RenderElement(R.string.forum_local_public_openforum_badge_grant, models);
            }
        },

        /**
         * Builds no models. The empty ArrayList keeps RenderElement.models non-null, and the title
         * resource reaches the renderer with an empty model list.
         */
        PUBLIC_MARK_GOOD_QUESTION() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                List<TextRender.RenderModel> models = new ArrayList<>();
                return new RenderElement(R.string.forum_local_public_openforum_mark_good_question, models);
            }
        },

        /**
         * Two plain models: the forum name, then the topic title as plain text rather than as a
         * link.
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildPlainText(dto.getForumName()),
                    BindingHandler.buildPlainText(dto.getTopicTitle())
                );
                return new RenderElement(R.string.forum_local_public_openforum_notice_for_subscribe, models);
            }
        },

        /**
         * Nickname, date time and permission name, like the other permission policies. The time
         * comes from data.getCreateTime on the message itself, not from getUpdateTime in the
         * template data.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(data.getCreateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_openforum_permission_allowpostvideo_off, models);
            }
        },

        /**
         * Takes the time from the same source as the off variant, the message's create time,
         * formatted with an empty-string fallback.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // user name
                    BindingHandler.buildPlainText(dto.getNickName()),
                    // date time
                    BindingHandler.buildPlainText(FormatUtils.formatDateTimeString(data.getCreateTime()).orElse("")),
                    // permission
                    BindingHandler.buildPlainText(dto.getName())
                );
                return new RenderElement(R.string.forum_local_public_openforum_permission_allowpostvideo_on, models);
            }
        },

        /**
         * Three plain models: topic title, operator name from getOperateName, and reason. The
         * operator here is plain text, not the model that buildOperatorText produces.
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF() {
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    BindingHandler.buildPlainText(dto.getTopicTitle()),
                    // operator name
                    BindingHandler.buildPlainText(dto.getOperateName()),
                    // reason
                    BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_openforum_section_top_off, models);
            }
        },
        /**
         * topic hit hero list
         */
        PUBLIC_TOPIC_NOTICE_HERO() {
            // Same three plain models as PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF, under the hero
            // title.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                        BindingHandler.buildPlainText(dto.getTopicTitle()),
                        // operator name
                        BindingHandler.buildPlainText(dto.getOperateName()),
                        // reason
                        BindingHandler.buildPlainText(dto.getReason())
                );
                // topic get hero
                return new RenderElement(R.string.forum_local_public_openforum_topic_notice_hero, models);
            }
        },
        /**
         * user get growth badge
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT() {
            // Same model and same title resource as PUBLIC_BADGE_GRANT, so both types render
            // identically for the same badge name.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();

                List<TextRender.RenderModel> models = Arrays.asList(
                        BindingHandler.buildPlainText(dto.getBadgeName())
                );
                return new RenderElement(R.string.forum_local_public_openforum_badge_grant, models);
            }
        },
        /**
         * user get growth badge
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON() {
            // Badge name followed by the reason, under a title resource of its own.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();

                List<TextRender.RenderModel> models = Arrays.asList(
                        BindingHandler.buildPlainText(dto.getBadgeName()),
                        // reason
                        BindingHandler.buildPlainText(dto.getReason())
                );
                return new RenderElement(R.string.forum_local_public_partnercommunityservice_growth_badge_grant_with_reason, models);
            }
        },
        /**
         * public openforum video
         */
        PUBLIC_OPEN_VIDEO_MANAGER_COMMENT_REPLY_WITH_URL() {
            // Two models: the course name as plain text, then the view-details label linked to
            // getUrl rather than getLink.
            @Override
            public RenderElement apply(Context context, MessageData data, Boolean flag) {
                final MessageData.TemplateData dto = data.getTemplateData();
                List<TextRender.RenderModel> models = Arrays.asList(
                    // course name
                    BindingHandler.buildPlainText(dto.getCourseName()),
                    // URL
                    BindingHandler.buildLinkText(context, context.getString(R.string.forum_local_view_details),
                        dto.getUrl(), flag)
                );
                return new RenderElement(R.string.forum_local_public_template_comments_for_courses_have_new_replies, models);
            }
        };

        /**
         * Nullable because it signals "no match" by returning null rather than throwing. bind
         * relies on this to skip unsupported types after logging.
         */
        @Nullable
        public static BindingPolicy ofType(SystemMessageTemplate.MessageType type) {
            // Guards the name() call below, which would otherwise throw NullPointerException on a
            // null type.
            if (type == null) {
                return null;
            }
            // Linear scan over every constant. values() returns a new array on each call, so each
            // lookup costs one array copy plus up to one string comparison per constant.
            for (BindingPolicy policy : values()) {
                // Compares names only. For example, a MessageType named TOPIC_MOVED matches the
                // constant TOPIC_MOVED, while a type whose name has no twin here falls through to
                // null.
                if (type.name().equals(policy.name())) {
                    return policy;
                }
            }
            // Reached when no constant name matches, for example a MessageType added without a
            // matching policy. bind then logs and returns without rendering.
            return null;
        }

        /**
         * Builds the render element for a message of this type.
         *
         * @param context the context
         * @param data the message data
         * @param flag whether topic links are clickable
         * @return the render element
         */
        @Override
        public abstract RenderElement apply(Context context, MessageData data, Boolean flag) throws Throwable;
    }
}
