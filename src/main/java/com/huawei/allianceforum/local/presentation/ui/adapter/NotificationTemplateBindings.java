/*
 * Turns one forum Notification into a list row: a title built from a string resource filled with
 * styled text pieces, plus an avatar image. createBinding returns a binding that keeps a Context.
 * Its bind call looks up the BindingPolicy constant whose name equals the template's type name,
 * and asks that constant for a RenderElement holding a title resource, an ordered list of
 * RenderModels and an AvatarPolicy. It passes the title and models to TextRender.renderResources,
 * then lets the AvatarPolicy load the ImageView. The static helpers at the end build every piece:
 * plain text, a bold administrator notice, a coloured topic link and an operator name, the last
 * two optionally tappable.
 */
package com.huawei.allianceforum.local.presentation.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.huawei.allianceforum.common.domain.model.User;
import com.huawei.allianceforum.common.domain.util.AllianceAppForumLog;
import com.huawei.allianceforum.common.presentation.ui.TextRender;
import com.huawei.allianceforum.common.presentation.util.FormatUtils;
import com.huawei.allianceforum.local.domain.model.Notification;
import com.huawei.allianceforum.local.domain.model.NotificationTemplate;
import com.huawei.allianceforum.local.presentation.R;
import com.huawei.allianceforum.local.presentation.ui.activity.TopicDetailActivity;
import com.huawei.allianceforum.local.presentation.ui.activity.UserCenterActivity;

import io.reactivex.rxjava3.functions.Function3;

import java.util.Arrays;
import java.util.List;

/**
 * Groups the row binding with its policies and text helpers. Every member is static or a nested
 * type, and none of them keeps shared mutable state, so the helpers can be called from any policy
 * in any order. The only Context kept anywhere is the one held by the binding object that
 * createBinding returns.
 */
public class NotificationTemplateBindings {
    /**
     * Only way to get a binding, because its constructor is private. The Context given here is
     * kept for the binding's whole life. It is reused for colours, strings and the click handlers
     * that start the user and topic screens, so it should stay valid for as long as rows bound
     * with it are on screen.
     */
    public static TemplateViewBinding createBinding(@NonNull Context context) {
        return new NotificationTemplateBindingImpl(context);
    }

    /**
     * Resolves the primary blue colour through the Context at the moment of the call and adds it
     * as a ForegroundColorSpan to the builder. buildLinkModel calls it for every link, with or
     * without a click handler. buildUserModel calls it only for names whose template reports
     * isEnabled() as false.
     */
    public static void applyPrimaryColorSpan(Context context, TextRender.RenderModelBuilder builder) {
        final ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(context.getColor(R.color.forum_common_primary_blue));
        builder.addStyle(foregroundColorSpan);
    }

    /**
     * Adds a bold StyleSpan to the builder. In this class only adminNoticeModel calls it, so the
     * administrator notice is the one bold piece that can appear in any rendered title.
     */
    public static void applyBoldStyle(TextRender.RenderModelBuilder builder) {
        final StyleSpan style = new StyleSpan(Typeface.BOLD);
        builder.addStyle(style);
    }

    /**
     * Turns the Runnable into a ClickableSpan on the text being built. Nothing runs while the
     * model is built; the Runnable fires only when the span's onClick is delivered. Any values it
     * captured, such as the Context, the topic value or the template, are therefore those present
     * at build time, not at tap time.
     */
    public static void addClickableSpan(TextRender.RenderModelBuilder builder, Runnable onClick) {
        final ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Delegates straight to the captured Runnable. The tapped View is not used, so
                // where the tap navigates depends only on what buildLinkModel or buildUserModel
                // captured when the model was made.
                onClick.run();
            }

            // Replaces ClickableSpan's default drawing, which colours the range with the link
            // colour and underlines it. This version keeps the link colour but switches the
            // underline off, so tappable names and topic codes differ from surrounding text by
            // colour alone.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        builder.addStyle(span);
    }

    /**
     * Builds a minimal User that carries only the id from template.getUserId() and hands it to
     * UserCenterActivity.start. No name, avatar or other field is copied from the template, so the
     * user screen gets nothing else about the person from this call.
     */
    public static void openUserCenter(NotificationTemplate template, Context context) {
        final User userById = new User();
        userById.setId(template.getUserId());
        UserCenterActivity.start(context, userById);
    }

    /**
     * Forwards the value unchanged to TopicDetailActivity.startByUrl. Callers in this class pass
     * the template's getSummary(), or getTailText() for the view-details links, so the activity
     * receives whatever those template fields hold, with no parsing or checks here.
     */
    public static void openTopicDetail(Context context, String topicId) {
        TopicDetailActivity.startByUrl(context, topicId);
    }

    /**
     * The TemplateViewBinding implementation that createBinding hands out. Apart from the Context
     * it holds no per-row state, so one instance can bind any number of rows in turn, with each
     * bind call reading the view provider and the notification afresh.
     */
    public static class NotificationTemplateBindingImpl implements TemplateViewBinding {
        /**
         * Public and not final, so it can be replaced after construction. bind reads it once per
         * call and passes it into the policy. The click handlers built during that call keep that
         * value even if the field is changed later.
         */
        public Context context;

        @Override
        public void bind(@NonNull TemplateViewBinding.ViewProvider provider, @NonNull Notification notification) {
            // getTemplate() and getType() are called before the try block. A notification whose
            // template is null therefore throws here, outside the catch below, instead of being
            // logged and skipped like failures inside the try.
            NotificationTemplate.Type type = notification.getTemplate().getType();
            // Resolved by name on every bind. For example, a type whose name() is TOPIC_CLOSED
            // selects the TOPIC_CLOSED constant: the closed-topic title resource, three text
            // pieces (code link, operator name, image URL text) and the user avatar. A name with
            // no same-named constant yields null.
            BindingPolicy policy = BindingPolicy.ofType(type);
            if (policy != null) {
                // The catch must accept Throwable. policy is typed as BindingPolicy, whose apply
                // comes from RxJava's Function3 and is declared to throw Throwable, even though no
                // constant's override declares any checked exception. Narrowing the catch would
                // not compile.
                try {
                    // provider.isVisible() arrives as a boxed Boolean. Entries that pass it to
                    // buildLinkModel or buildUserModel unbox it, so a null would throw
                    // NullPointerException, which the catch below swallows.
                    RenderElement element = policy.apply(context, notification, provider.isVisible());
                    // Title text is rendered before the avatar. If building or rendering throws,
                    // control jumps to the catch and the avatar call is skipped, so the ImageView
                    // keeps whatever image it showed before this bind.
                    TextRender.renderResources(provider.getTextView(), element.titleResId, R.string.forum_local_split_symbol,
                            element.models);
                    // The avatar source depends only on the policy's choice. OF_USER loads the
                    // notification's link field; the other AvatarPolicy ignores the notification
                    // and loads a fixed drawable. Clickability plays no part in avatar binding.
                    element.avatarPolicy.bindAvatar(provider.getImageView(), notification);
                } catch (Throwable e) {
                    // Any error from building the element, rendering the text or loading the
                    // avatar is logged and swallowed. One malformed notification leaves its own
                    // row partly bound instead of ending binding for the whole list.
                    AllianceAppForumLog.logThrowable("Error bind TopicNotificationTemplate", e);
                }
            } else {
                // Reached for a null type as well as for a type whose name matches no constant.
                // Neither the text nor the avatar is touched on this path, so a reused row view
                // keeps what it last showed.
                AllianceAppForumLog.logFormatted("Missing Notification BindingPolicy for type: %s", type);
            }
        }

        /**
         * Private so that createBinding is the only entry point. The enclosing class can still
         * call it, because Java lets a top-level class reach the private members of the classes
         * nested inside it.
         */
        private NotificationTemplateBindingImpl(Context context) {
            this.context = context;
        }
    }

    /**
     * Each constant maps one notification type to a title string resource, an ordered list of text
     * models and an avatar policy. The constant's name is the lookup key used by ofType, so it
     * must match the NotificationTemplate.Type name exactly, or that type falls through to the
     * missing-policy log. The models go to TextRender.renderResources in list order, so reordering
     * a list changes which piece the renderer receives first.
     */
    public enum BindingPolicy implements Function3<Context, Notification, Boolean, RenderElement> {
        /**
         * Base topic layout that many constants below repeat. First comes the template code as a
         * coloured link whose tap passes getSummary() to the topic screen. Then comes the operator
         * name from buildUserModel, then getImageUrl() as unstyled text. The avatar is loaded from
         * the notification's link field.
         */
        TOPIC_SET_AS_RECOMMEND {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // Arrays.asList gives a fixed-size list backed by the array. Entries can be
                // replaced, but add or remove on RenderElement.models throws
                // UnsupportedOperationException, so code that changes this list's length must
                // build a new list.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary()
                                , clickable), buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                // The title resource is the only thing that separates this constant from other
                // base-layout entries such as TOPIC_CANCEL_RECOMMEND. Those entries build the same
                // three pieces in the same order.
                return new RenderElement(R.string.forum_local_topic_template_set_as_recommended, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Base layout plus one piece. Between the operator and the image URL sits getExtra() run
         * through FormatUtils.formatDateTimeString. When that returns no value, orElse supplies an
         * empty string, so the list still has four entries and the image URL stays in fourth
         * place.
         */
        TOPIC_SET_AS_RECOMMEND_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // The date piece is plain text with no span. Whatever string formatDateTimeString
                // produces is shown as it is, and nothing here checks that getExtra() held a date.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                // Uses the limited variant of the recommend title. The same four-piece pattern
                // recurs for the good, highlight, global pin, section pin and closed limited
                // constants, and those are the only constants that read getExtra().
                return new RenderElement(R.string.forum_local_topic_template_set_as_recommended_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Same three models as TOPIC_SET_AS_RECOMMEND with a different title. Undoing the
         * recommendation renders identical pieces, so any difference in wording lives entirely in
         * the string resource.
         */
        TOPIC_CANCEL_RECOMMEND {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_set_as_recommended, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Base three-piece layout. With clickable true, the code link becomes tappable, and so
         * does the operator name when its template reports isEnabled() as false. With clickable
         * false, the link is still coloured and the name keeps buildUserModel's styling without a
         * click handler.
         */
        TOPIC_SET_AS_GOOD {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_set_as_good, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Limited variant of the good marking. getExtra() formatted as a date is the third piece,
         * or an empty string when the formatter yields nothing, followed by the image URL text.
         */
        TOPIC_SET_AS_GOOD_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_set_as_good_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Base layout under the cancel-good title. There is no date piece, because only the
         * limited constants read getExtra().
         */
        TOPIC_CANCEL_SET_AS_GOOD {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_set_as_good, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Base layout with the highlight title resource. The visible link text is getCode(), but
         * the value opened on tap is getSummary(), not the code.
         */
        TOPIC_SET_AS_HIGHLIGHT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_highlight, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Four pieces like the other limited constants. The date comes from the template's
         * getExtra(), not from any field of the Notification itself.
         */
        TOPIC_SET_AS_HIGHLIGHT_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_highlight_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Three-piece base layout under the cancel-highlight title. The operator piece shows the
         * anonymous-name string instead of getOperateName() whenever the template's isPushable()
         * is true.
         */
        TOPIC_CANCEL_SET_AS_HIGHLIGHT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_highlight, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Base layout for the global pin title. The image URL piece goes through plainTextModel,
         * so this class shows it as plain text and never loads it as a picture.
         */
        TOPIC_SET_AS_GLOBAL_PIN {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_global_pin, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Global pin limited variant: code link, operator name, getExtra() formatted as a date
         * (empty string when nothing comes back), then image URL text.
         */
        TOPIC_SET_AS_GLOBAL_PIN_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_global_pin_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Cancels the global pin. It builds the three base pieces with the user avatar and reads
         * nothing from getExtra().
         */
        TOPIC_CANCEL_SET_AS_GLOBAL_PIN {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_global_pin, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Section pin title with the base layout. clickable passes through unchanged to both the
         * link builder and the operator name builder.
         */
        TOPIC_SET_AS_SECTION_PIN {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_section_pin, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Section pin limited variant. orElse("") keeps the date slot present even when
         * FormatUtils yields no formatted value, so the image URL text stays in fourth position.
         */
        TOPIC_SET_AS_SECTION_PIN_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_section_pin_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Cancel section pin. It builds the same three base pieces and uses the user avatar, like
         * the other cancel constants above.
         */
        TOPIC_CANCEL_SET_AS_SECTION_PIN {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_section_pin, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * The third piece is getTag() as plain text instead of a date, and the image URL moves to
         * fourth place. The tag is neither formatted nor styled.
         */
        TOPIC_SET_CATEGORY {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // The tag sits between the operator and the image URL. Moving it after the image
                // URL would change the order the renderer receives for this title.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getTag()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_category, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * There is no tag piece, unlike TOPIC_SET_CATEGORY. The list has three entries, so the
         * cancel title is rendered with one piece fewer than the set title.
         */
        TOPIC_CANCEL_SET_CATEGORY {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_cancel_category, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Block notice in the base layout. The topic link stays tappable when clickable is true;
         * only the title resource says the topic was blocked.
         */
        TOPIC_BLOCK {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_blocked, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Unblock notice with the same three base pieces. The avatar still comes from the
         * notification's link field through OF_USER.
         */
        TOPIC_CANCEL_BLOCK {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_unblocked, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Adds getSubject() as the third piece, plain and unformatted, between the operator name
         * and the image URL text.
         */
        TOPIC_ADD_STAMP {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getSubject()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_add_stamp, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Removing a stamp drops the subject piece and falls back to the base three-piece layout.
         */
        TOPIC_CANCEL_STAMP {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_remove_stamp, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Adds getReason() as plain text in third place, ahead of the image URL text.
         */
        TOPIC_ADD_ICON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getReason()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_add_icon, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Icon removal uses the base layout without the reason piece, under its own title
         * resource.
         */
        TOPIC_CANCEL_ICON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_remove_icon, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Closed topic in the base layout. Its limited variant below differs only by the formatted
         * getExtra() date piece and its title.
         */
        TOPIC_CLOSED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_closed, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Closed limited: four pieces, the third being the date from getExtra() or an empty string
         * when formatting gives no value.
         */
        TOPIC_CLOSED_LIMITED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getExtra()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_closed_limited, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Reopened topic: the three base pieces and the user avatar, mirroring TOPIC_CLOSED apart
         * from the title resource.
         */
        TOPIC_RE_OPENED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(), notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_reopen, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Reverses the base order: operator name first, topic link second, and no image URL piece,
         * so the renderer gets exactly two models for this title.
         */
        TOPIC_REPLIED {

            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // Both builders receive clickable, so a tap on the name opens the user screen and
                // a tap on the code opens the topic, when each is tappable.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable)
                );
                return new RenderElement(R.string.forum_local_topic_template_replied, models, AvatarPolicy.OF_USER);
            }
        },
        /**
         * The link is built with a literal false, so the deleted topic's code is coloured but
         * never opens the topic screen, whatever the provider reports. The operator name still
         * follows clickable, so this entry can still fail on a null visibility flag through
         * buildUserModel.
         */
        TOPIC_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false),
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_deleted, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * No operator piece, just the code link and the image URL text. The avatar is the fixed
         * system drawable, whatever the notification's link field holds.
         */
        TOPIC_REVIEW_PASSED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_review_passed, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Review ignored: same two pieces and fixed avatar as TOPIC_REVIEW_PASSED. The link stays
         * tappable when clickable is true.
         */
        TOPIC_REVIEW_IGNORED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_review_failed_ignored, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The review deletion passes false for the link, so the topic code is coloured but cannot
         * open the topic, and clickable is never read. A null visibility flag therefore cannot
         * make this entry throw.
         */
        TOPIC_REVIEW_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_topic_template_review_fail_deleted, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Operator name first, then the topic link, then getNote() and getRemark() as plain
         * pieces. TOPIC_MOVED uses the same layout under a different title.
         */
        TOPIC_OF_YOU_MOVED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getNote()),
                        plainTextModel(notificationTemplate.getRemark()));
                return new RenderElement(R.string.forum_local_topic_template_move_your_topic, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Four pieces in the same order as TOPIC_OF_YOU_MOVED. Note and remark are shown as the
         * template holds them, without formatting or styling.
         */
        TOPIC_MOVED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getNote()),
                        plainTextModel(notificationTemplate.getRemark()));
                return new RenderElement(R.string.forum_local_topic_template_move_topic, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * The third piece is getLabel() passed through formatContent. For example, the label
         * "thanks [image_placeholder]" becomes "thanks " followed by the text of
         * forum_local_image_place_holder before it is wrapped as plain text.
         */
        POST_REPLY_REPLIED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // Operator comes first, as in the other reply-style constants, and the label comes
                // last with no image URL piece after it.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(formatContent(context, notificationTemplate.getLabel())));
                return new RenderElement(R.string.forum_local_post_template_replied_your_reply, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Reply review passed: link plus image URL text, with the fixed system avatar and no
         * operator piece.
         */
        POST_REPLY_REVIEW_PASSED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_reply_review_passed, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same pieces as POST_REPLY_REVIEW_PASSED under the ignored title. The link follows
         * clickable.
         */
        POST_REPLY_REVIEW_FAILED_IGNORED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_reply_review_failed_ignored, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Unlike TOPIC_REVIEW_DELETED, the link here receives clickable, so a deleted reply's link
         * can still be tapped when the provider allows it.
         */
        POST_REPLY_REVIEW_FAILED_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_reply_review_failed_deleted, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Only two pieces, the operator name and the image URL text. There is no topic link, so
         * the name is the only piece that can be tappable.
         */
        POST_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_post_deleted, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Same two-piece order as TOPIC_REPLIED: operator first, then the topic link, with no
         * image URL.
         */
        POST_DIANPING_TOPIC {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable)
                );
                return new RenderElement(R.string.forum_local_post_template_dianping_topic, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Like POST_REPLY_REPLIED: operator, link, and then the label with every image placeholder
         * replaced through formatContent.
         */
        POST_DIANPING_REPLY {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildUserModel(context, clickable, notificationTemplate),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(formatContent(context, notificationTemplate.getLabel())));
                return new RenderElement(R.string.forum_local_post_template_dianping_reply, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Link first, operator second, and no image URL piece. Both pieces use clickable, so a
         * null visibility flag fails this entry at the first builder call.
         */
        POST_DIANPING_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        buildUserModel(context, clickable, notificationTemplate));
                return new RenderElement(R.string.forum_local_post_template_dianping_deleted, models,
                        AvatarPolicy.OF_USER);
            }
        },
        /**
         * Link and image URL text with the fixed system avatar, matching the reply review
         * constants.
         */
        POST_DIANPING_REVIEW_PASSED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_dianping_review_passed, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Ignored variant with the same two pieces; only the title resource differs from
         * POST_DIANPING_REVIEW_PASSED.
         */
        POST_DIANPING_REVIEW_FAILED_IGNORED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_dianping_review_failed_ignored, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The deleted variant still passes clickable to the link, so the code can open the topic
         * when clicks are allowed.
         */
        POST_DIANPING_REVIEW_FAILED_DELETED {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), clickable),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_post_template_dianping_review_failed_deleted, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Administrator notice layout: bold notice text, getHint() as plain text, then a coloured
         * link. The link's visible text is the forum_local_view_details string and its tap passes
         * getTailText() to the topic screen.
         */
        POST_RECOMMEND_ANSWER_FOR_USER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // The link text comes from a string resource, not the template, so every row of
                // this type shows the same link wording and differs only in its tap target.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getHint()),
                        buildLinkModel(context, context.getString(R.string.forum_local_view_details),
                                notificationTemplate.getTailText(), clickable));
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_user, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same three pieces as POST_RECOMMEND_ANSWER_FOR_USER; only the title resource differs.
         */
        POST_RECOMMEND_ANSWER_FOR_TOPIC_OWNER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getHint()),
                        buildLinkModel(context, context.getString(R.string.forum_local_view_details),
                                notificationTemplate.getTailText(), clickable));
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_topic_owner, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Identical piece list again under its own title. The view-details link target is
         * getTailText(), not getSummary().
         */
        POST_RECOMMEND_ANSWER_FOR_LAST_RECOMMEND_TOPIC {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getHint()),
                        buildLinkModel(context, context.getString(R.string.forum_local_view_details),
                                notificationTemplate.getTailText(), clickable));
                return new RenderElement(R.string.forum_local_post_recommend_answer_for_last_recommend_topic, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Adds getSecondaryUrl() as plain text between the hint and the view-details link, making
         * four pieces. The URL is shown as text and is not made tappable.
         */
        POST_ADOPT_ANSWER_REWARD_CREDIT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // Order here is notice, hint, secondary URL, link. The link stays last as in the
                // other view-details constants.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getHint()),
                        plainTextModel(notificationTemplate.getSecondaryUrl()),
                        buildLinkModel(context, context.getString(R.string.forum_local_view_details),
                                notificationTemplate.getTailText(), clickable));
                return new RenderElement(R.string.forum_local_post_adopt_answer_reward_credit, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Three-piece view-details layout shared with the recommend-answer constants, under the
         * adopt-answer title.
         */
        POST_ADOPT_ANSWER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getHint()),
                        buildLinkModel(context, context.getString(R.string.forum_local_view_details),
                                notificationTemplate.getTailText(), clickable));
                return new RenderElement(R.string.forum_local_post_openforum_adopt_answer, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Here the link's visible text is getHint() and its tap passes getSummary(). getSource()
         * sits before it as plain text.
         */
        POST_INVITE_ANSWER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getSource()),
                        buildLinkModel(context, notificationTemplate.getHint(),
                                notificationTemplate.getSummary(), clickable));
                return new RenderElement(R.string.forum_local_post_invite_answer, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Two pieces: the bold notice and a link labelled by getHint() that opens getSummary()
         * when clickable is true.
         */
        POST_TOPIC_CREDIT_NOT_ENOUGH {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        buildLinkModel(context, notificationTemplate.getHint(),
                                notificationTemplate.getSummary(), clickable));
                return new RenderElement(R.string.forum_local_post_topic_credit_not_enough, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Formats getChannel() with FormatUtils.formatDateTimeString for the second piece, or uses
         * an empty string if that yields nothing. getImageUrl() follows as plain text.
         */
        PUBLIC_FORBIDDEN_USER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getChannel()).orElse("")),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_template_forbidden_user, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Bold notice and image URL text only. clickable is never read, so even a null visibility
         * flag cannot make this entry throw.
         */
        PUBLIC_FORBIDDEN_USER_FOREVER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_template_forbidden_user_forever, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Two pieces: the bold notice and getChannel() formatted as a date, empty when the
         * formatter yields nothing.
         */
        PUBLIC_RELEASE_USER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getChannel()).orElse("")));
                return new RenderElement(R.string.forum_local_public_template_release_user, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * getLinkText() is shown as plain text, not as a link, followed by getSignature()
         * formatted as a date or an empty string.
         */
        PUBLIC_REGISTER_USER {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getLinkText()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getSignature()).orElse("")));
                return new RenderElement(R.string.forum_local_public_template_register_user, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Permission-change layout shared by the ten constants from here through
         * PUBLIC_POST_IMAGE_OFF: bold notice, getBody(), getCategory() formatted as a date (or
         * empty), then getLevel(). None of them builds a link or operator piece, so clickable is
         * unused and every one uses the fixed avatar.
         */
        PUBLIC_POST_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // The date is taken from getCategory(), not getExtra(), so a change to how limited
                // topic dates are supplied does not affect these rows.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same four pieces as PUBLIC_POST_ON; only the off title resource differs.
         */
        PUBLIC_POST_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Reply permission on: body, formatted category date and level after the bold notice.
         */
        PUBLIC_REPLY_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_reply_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Reply permission off. The date slot keeps its place as an empty string when formatting
         * getCategory() yields no value.
         */
        PUBLIC_REPLY_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_reply_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same permission layout under the get-attach on title.
         */
        PUBLIC_GET_ATTACH_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_get_attach_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * get-attach off title with the same four pieces. getLevel() is shown as given,
         * unformatted.
         */
        PUBLIC_GET_ATTACH_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_get_attach_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * post-attach on title with the shared permission layout and the fixed system avatar.
         */
        PUBLIC_POST_ATTACH_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_attach_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * post-attach off. Like its siblings, it ignores clickable and uses the fixed system
         * avatar.
         */
        PUBLIC_POST_ATTACH_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_attach_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * post-image on title with the shared permission layout.
         */
        PUBLIC_POST_IMAGE_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_image_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * post-image off, the last of the shared permission constants. The video permission
         * constants further down take the date from the Notification's title instead of
         * getCategory().
         */
        PUBLIC_POST_IMAGE_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notificationTemplate.getCategory()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_template_permission_post_image_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Bold notice, then getButtonText() and getSuffix() as plain pieces. There is no date
         * formatting and nothing is tappable.
         */
        PUBLIC_EXCHANGE_PHYSICAL {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getButtonText()),
                        plainTextModel(notificationTemplate.getSuffix()));
                return new RenderElement(R.string.forum_local_public_template_permission_exchange_physical, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same two template pieces as PUBLIC_EXCHANGE_PHYSICAL under the virtual title.
         */
        PUBLIC_EXCHANGE_VIRTUAL {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getButtonText()),
                        plainTextModel(notificationTemplate.getSuffix()));
                return new RenderElement(R.string.forum_local_public_template_permission_exchange_virtual, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * The link is built with a literal false: the code is coloured but never opens the topic,
         * and clickable is never read.
         */
        PUBLIC_POST_MODERATOR {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false));
                return new RenderElement(R.string.forum_local_public_template_remind_post_moderator, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Timeout variant with the same non-tappable link as PUBLIC_POST_MODERATOR.
         */
        PUBLIC_POST_MODERATOR_TIMEOUT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false));
                return new RenderElement(R.string.forum_local_public_template_remind_post_moderator_timeout, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Topic moderator reminder: bold notice plus a coloured, non-tappable code link.
         */
        PUBLIC_TOPIC_MODERATOR {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false));
                return new RenderElement(R.string.forum_local_public_template_remind_topic_moderator, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Adds getPrefix() as plain text before the non-tappable link, giving three pieces instead
         * of the two used by PUBLIC_TOPIC_MODERATOR.
         */
        PUBLIC_TOPIC_MODERATOR_TIMEOUT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getPrefix()),
                        buildLinkModel(context, notificationTemplate.getCode(),
                                notificationTemplate.getSummary(), false));
                return new RenderElement(R.string.forum_local_public_template_remind_topic_moderator_timeout, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Bold notice, getMessage(), then getHeadline(); every piece except the notice is plain
         * text.
         */
        PUBLIC_USER_LEVEL_UP {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getMessage()),
                        plainTextModel(notificationTemplate.getHeadline()));
                return new RenderElement(R.string.forum_local_public_template_user_level_up, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Bold notice, getSource(), getFooter() and image URL text. The punish variant below uses
         * the same order.
         */
        PUBLIC_REPORT_FEEDBACK_AWARD {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getSource()),
                        plainTextModel(notificationTemplate.getFooter()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_template_report_feedback_award, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same four pieces as PUBLIC_REPORT_FEEDBACK_AWARD under the punish title.
         */
        PUBLIC_REPORT_FEEDBACK_PUNISH {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getSource()),
                        plainTextModel(notificationTemplate.getFooter()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_template_report_feedback_punish, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Reads nothing from the notification: the list holds only the bold notice, so all
         * remaining wording must come from the title resource.
         */
        PUBLIC_AUDIT_USER_DESC {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context));
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Single-piece list like PUBLIC_AUDIT_USER_DESC; the fail title carries the rest of the
         * message.
         */
        PUBLIC_AUDIT_USER_DESC_FAIL {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context));
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc_fail, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Single bold notice under the success title. No template field is read.
         */
        PUBLIC_AUDIT_USER_DESC_SUCCESS {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context));
                return new RenderElement(R.string.forum_local_public_openforum_audit_user_desc_success, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Bold notice plus getActionUrl() as plain text that cannot be tapped.
         */
        PUBLIC_BADGE_GRANT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getActionUrl()));
                return new RenderElement(R.string.forum_local_public_openforum_badge_grant, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Single-piece list; everything beyond the notice comes from the title resource.
         */
        PUBLIC_MARK_GOOD_QUESTION {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context));
                return new RenderElement(R.string.forum_local_public_openforum_mark_good_question, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * getDetailUrl() then getCode(), both plain. Here the code is not turned into a link.
         */
        PUBLIC_NOTICE_FOR_SUBSCRIBE {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getDetailUrl()),
                        plainTextModel(notificationTemplate.getCode()));
                return new RenderElement(R.string.forum_local_public_openforum_notice_for_subscribe, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same shape as the permission layout, but the date comes from notification.getTitle()
         * rather than a template field. It is formatted with FormatUtils and is empty when that
         * yields nothing.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                // getBody() and getLevel() still come from the template. Only the date reads the
                // Notification, so both objects must be filled for this row.
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notification.getTitle()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_openforum_permission_allowpostvideo_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * On variant of the video permission, with the same four pieces and the same date source
         * as the off variant.
         */
        PUBLIC_PERMISSION_ALLOWPOSTVIDEO_ON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getBody()),
                        plainTextModel(FormatUtils.formatDateTimeString(notification.getTitle()).orElse("")),
                        plainTextModel(notificationTemplate.getLevel()));
                return new RenderElement(R.string.forum_local_public_openforum_permission_allowpostvideo_on, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * getCode(), getTitle() and getImageUrl() follow the notice as plain text. The code is not
         * tappable here.
         */
        PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getCode()),
                        plainTextModel(notificationTemplate.getTitle()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_openforum_section_top_off, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Same three plain template pieces as PUBLICFORUM_OPENFORUM_SECTION_TOP_OFF under its own
         * title.
         */
        PUBLIC_TOPIC_NOTICE_HERO {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getCode()),
                        plainTextModel(notificationTemplate.getTitle()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_openforum_topic_notice_hero, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Shares both the title resource and the piece list with PUBLIC_BADGE_GRANT, so the two
         * types render identically.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getActionUrl()));
                return new RenderElement(R.string.forum_local_public_openforum_badge_grant, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        },
        /**
         * Badge grant with reason: adds image URL text after getActionUrl(), under its own title
         * resource.
         */
        PUBLIC_PARTNERCOMMUNITYSERVICE_GROWTH_BADGE_GRANT_WITH_REASON {
            @Override
            public RenderElement apply(final Context context, final Notification notification,
                                       final Boolean clickable) {
                final NotificationTemplate notificationTemplate = notification.getTemplate();
                final List<TextRender.RenderModel> models = Arrays.asList(
                        adminNoticeModel(context),
                        plainTextModel(notificationTemplate.getActionUrl()),
                        plainTextModel(notificationTemplate.getImageUrl()));
                return new RenderElement(R.string.forum_local_public_partnercommunityservice_growth_badge_grant_with_reason, models,
                        AvatarPolicy.OF_HUAWEI_OFFICIAL);
            }
        };

        /**
         * Looks up the policy whose constant name equals the template type's name.
         */
        public static @Nullable BindingPolicy ofType(NotificationTemplate.Type type) {
            // A null type short-circuits to null, which bind logs instead of failing.
            if (type == null) {
                return null;
            }
            // Compares names across the constants instead of calling valueOf, which would throw
            // IllegalArgumentException for a name with no constant. Names are unique within an
            // enum, so at most one constant can match.
            for (BindingPolicy policy : BindingPolicy.values()) {
                if (type.name().equals(policy.name())) {
                    return policy;
                }
            }
            // Also the result when a Type constant exists with no same-named policy, which sends
            // bind to the missing-policy log.
            return null;
        }
    }

    /**
     * Chooses where a row's avatar comes from. Each constant implements bindAvatar, and the
     * RenderElement returned by a BindingPolicy names the one that bind calls after the text is
     * rendered.
     */
    public enum AvatarPolicy {
        /**
         * Avatar from the notification's getLink() value, loaded by Glide with a circular crop.
         */
        OF_USER {
            @Override
            public void bindAvatar(@NonNull ImageView avatarImageView, @NonNull final Notification bodyModel) {
                // The persona drawable covers three cases: placeholder while loading, fallback
                // when the model passed to load is null, and error when loading fails. The view
                // therefore never keeps the previous row's picture. into() also replaces any
                // earlier Glide request on the same ImageView, which matters when row views are
                // reused.
                Glide.with(avatarImageView.getContext()).load(bodyModel.getLink()).circleCrop()
                        .placeholder(R.drawable.forum_local_ic_persona)
                        .fallback(R.drawable.forum_local_ic_persona)
                        .error(R.drawable.forum_local_ic_persona)
                        .into(avatarImageView);
            }
        }, OF_HUAWEI_OFFICIAL {
            // Ignores the notification and loads the fixed system-notification drawable, with no
            // crop or placeholder settings.
            @Override
            public void bindAvatar(@NonNull ImageView avatarImageView, @NonNull final Notification bodyModel) {
                Glide.with(avatarImageView.getContext()).load(R.drawable.forum_common_ic_system_notification_avatar)
                        .into(avatarImageView);
            }
        };

        /**
         * Called at most once per bind, after text rendering succeeds, with the row's ImageView
         * and the notification being shown.
         */
        public abstract void bindAvatar(@NonNull ImageView avatarImageView, @NonNull final Notification bodyModel);
    }

    /**
     * Result of a BindingPolicy, holding what bind needs to render one row. Its constructor is
     * private, so only code in this class creates instances.
     */
    public static class RenderElement {
        /**
         * String resource passed to TextRender.renderResources as the row's title.
         */
        public @StringRes
        int titleResId;

        /**
         * Pieces handed to the renderer in list order. Every policy builds it with Arrays.asList,
         * so its size is fixed.
         */
        public @NonNull
        List<TextRender.RenderModel> models;

        /**
         * Not annotated, but every BindingPolicy constant supplies one of the two AvatarPolicy
         * values, and bind calls it without a null check.
         */
        public AvatarPolicy avatarPolicy;

        private RenderElement(@StringRes int titleResId, @NonNull List<TextRender.RenderModel> models,
                              AvatarPolicy avatarPolicy) {
            this.titleResId = titleResId;
            this.models = models;
            this.avatarPolicy = avatarPolicy;
        }
    }

    /**
     * Bold, uncoloured, never tappable text from the administrator-notice string. Every policy
     * that uses it puts it first in its list.
     */
    public static TextRender.RenderModel adminNoticeModel(Context context) {
        final TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(context.getString(R.string.forum_local_public_template_administrator_notice));
        applyBoldStyle(builder);
        return builder.build();
    }

    /**
     * The visible text is linkText; topicId is used only as the value handed to the topic screen
     * on tap. The text is always coloured, and the click handler is added only when clickable is
     * true. Example: code "T1" and summary "S" with clickable true show T1 in primary blue and
     * call TopicDetailActivity.startByUrl with "S" when tapped.
     */
    public static TextRender.RenderModel buildLinkModel(Context context, String linkText, String topicId,
                                                        final boolean clickable) {
        final TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(linkText);
        applyPrimaryColorSpan(context, builder);
        if (clickable) {
            // The lambda captures context and topicId, so the target is fixed when the model is
            // built.
            addClickableSpan(builder, () -> openTopicDetail(context, topicId));
        }
        return builder.build();
    }

    /**
     * Three outcomes. If isPushable() is true, the anonymous-name string is shown with no styling.
     * Otherwise getOperateName() is shown, plain when isEnabled() is true. When isEnabled() is
     * false it is coloured, and also tappable if clickable is true. Example: isPushable false,
     * isEnabled false and clickable true give a blue name that opens the user screen for
     * getUserId().
     */
    public static TextRender.RenderModel buildUserModel(Context context, final boolean clickable,
                                                        NotificationTemplate template) {
        final TextRender.RenderModelBuilder builder = TextRender.builder();
        // Returns early, so an anonymous name is never coloured or tappable even when clickable is
        // true.
        if (template.isPushable()) {
            builder.text(context.getString(R.string.forum_local_notification_op_name_anonymous));
            return builder.build();
        }
        // The displayed name is taken from the template's getOperateName().
        String op = template.getOperateName();
        builder.text(op);
        // Only this branch adds styling, so a name whose template reports isEnabled() as true
        // renders like plain text.
        if (!template.isEnabled()) {
            applyPrimaryColorSpan(context, builder);
            if (clickable) {
                // Captures the whole template. openUserCenter reads getUserId() only when the span
                // is tapped, not while the model is built.
                addClickableSpan(builder, () -> openUserCenter(template, context));
            }
        }
        return builder.build();
    }

    /**
     * Adds no spans at all. Whatever string the getter returned is given to the builder unchanged,
     * and URLs among them are shown as text rather than links.
     */
    public static TextRender.RenderModel plainTextModel(final String plainContent) {
        final TextRender.RenderModelBuilder builder = TextRender.builder();
        builder.text(plainContent);
        return builder.build();
    }

    /**
     * Replace the placeholder image to friendly text.
     */
    public static String formatContent(Context context, String replyLabel) {
        // TextUtils.isEmpty is true for both null and "", so either is returned unchanged and no
        // string resource is looked up.
        if (TextUtils.isEmpty(replyLabel)) {
            return replyLabel;
        }
        // String.replace swaps every literal occurrence, with no regex matching. For example, "a
        // [image_placeholder] b [image_placeholder]" has both markers replaced by the
        // forum_local_image_place_holder text.
        return replyLabel.replace("[image_placeholder]",
                context.getString(R.string.forum_local_image_place_holder));
    }
}
