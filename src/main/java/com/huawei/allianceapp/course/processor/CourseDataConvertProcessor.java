/*
 * Turns the parsed course response into the list of floor view models the course page shows.
 * buildFloorVMs walks the floors in order and, by floor type, hands each to one builder: study
 * paths become topic-card floors, course lists become normal-card floors, marketing floors become
 * full-picture floors, and live lists become banner floors. Each builder reads the typed real
 * floor data set earlier by CourseModel.parseFloorData. It returns null when that data has another
 * type or yields no cards, and such floors are left out. The static helpers fill single cards from
 * the source beans.
 */
package com.huawei.allianceapp.course.processor;

import android.icu.text.DecimalFormat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.alliance.base.utils.CollectionUtils;
import com.huawei.allianceapp.R;
import com.huawei.allianceapp.course.beans.CourseConfigFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseConfigMainCourseChildInfo;
import com.huawei.allianceapp.course.beans.CourseConfigMainCourseChildVideoInfo;
import com.huawei.allianceapp.course.beans.CourseFloorListInfo;
import com.huawei.allianceapp.course.beans.CourseInformationRsp;
import com.huawei.allianceapp.course.beans.CourseLiveFloorCardInfo;
import com.huawei.allianceapp.course.beans.CourseLiveFloorCardListInfo;
import com.huawei.allianceapp.course.beans.CourseLiveFloorCardSummaryInfo;
import com.huawei.allianceapp.course.beans.CourseMarketFloorCardInfo;
import com.huawei.allianceapp.course.beans.CourseMarketFloorDataInfo;
import com.huawei.allianceapp.course.beans.CourseTotalFloorDataInfo;
import com.huawei.allianceapp.course.beans.StudyPathCardInfo;
import com.huawei.allianceapp.course.beans.StudyPathFloorInfo;
import com.huawei.allianceapp.course.constants.CourseConstant;
import com.huawei.allianceapp.course.utils.DataProcessUtil;
import com.huawei.allianceapp.course.viewmodel.card.CourseBannerCardVM;
import com.huawei.allianceapp.course.viewmodel.card.CourseFullPicFloorCardVM;
import com.huawei.allianceapp.course.viewmodel.card.CourseToppicCardVM;
import com.huawei.allianceapp.course.viewmodel.card.NormalCardVM;
import com.huawei.allianceapp.course.viewmodel.floor.CourseBannerFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.CourseFullPicFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.CourseToppicFloorVM;
import com.huawei.allianceapp.course.viewmodel.floor.NormalCardFloorVM;
import com.huawei.alliancecomponent.framework.listmvvm.viewmodel.floor.FloorVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Converts the course floor data into floor view models.
 *
 */
public class CourseDataConvertProcessor {
    /**
     * Builds banner cards from at most the first five live courses of the summary and appends them
     * to cards, which is already the floor's item list; the floor's position is set to that count,
     * so a summary with six courses gives position 5.
     */
    public static void fillLiveBanner(CourseBannerFloorVM courseBannerFloorVM, CourseFloorListInfo floorList, List cards, CourseLiveFloorCardSummaryInfo cardSummaryInfo) {
        List<CourseLiveFloorCardInfo> courseInfo = cardSummaryInfo.getCourseInfo()
                .stream().limit(5L).collect(Collectors.toList());
        courseBannerFloorVM.setPosition(courseInfo.size());
        courseBannerFloorVM.setUrl(floorList.getMoreLink());
        courseBannerFloorVM.setTitle(floorList.getFloorName());
        if (CollectionUtils.isNotEmpty(courseInfo)) {
            for (int index = 0; index < courseInfo.size(); ++index) {
                CourseLiveFloorCardInfo liveCard = courseInfo.get(index);
                CourseBannerCardVM courseBannerCardVM = new CourseBannerCardVM();
                // A null entry still adds an empty banner card, which keeps the number of cards
                // equal to the position.
                if (liveCard != null) {
                    courseBannerCardVM.setTitle(liveCard.getCourseName());
                    courseBannerCardVM.setDesc(liveCard.getCourseDesc());
                    courseBannerCardVM.setSubtitle(liveCard.getCoverPic());
                    courseBannerCardVM.setPicUrl(liveCard.getLiveCourseStatus());

                    // The begin and end times are formatted into a pair; its first part becomes
                    // the category and its second part the tag.
                    Pair<String, String> timeRange = DataProcessUtil.formatTimeRange(liveCard.getLiveBeginTime(), liveCard.getLiveEndTime());
                    courseBannerCardVM.setCategory(timeRange.first);
                    courseBannerCardVM.setTag(timeRange.second);

                    courseBannerCardVM.setUrl(liveCard.getClickLink());
                }
                cards.add(courseBannerCardVM);
            }
        }
    }

    public static void fillVideoInfo(NormalCardVM normalCardVM, CourseConfigMainCourseChildVideoInfo childVideoInfo) {
        int viewTimes = childVideoInfo.getViewTimes();
        String viewTimesTmp;
        // Counts longer than three digits get grouping separators from the pattern, so 12345 shows
        // as 12,345 in an English locale, while 999 stays 999.
        if (!TextUtils.isEmpty(String.valueOf(viewTimes)) && String.valueOf(viewTimes).length() > 3) {
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            double doubleNum = Double.parseDouble(String.valueOf(viewTimes));
            viewTimesTmp = decimalFormat.format(doubleNum);
        } else {
            viewTimesTmp = String.valueOf(viewTimes);
        }
        normalCardVM.setPicUrl(viewTimesTmp);
        normalCardVM.setUrl(childVideoInfo.getPlayUrl());
    }

    public static void addMainCourseCard(List courseCards, CourseConfigMainCourseChildInfo courseChild) {
        NormalCardVM normalCardVM = new NormalCardVM();

        normalCardVM.setTitle(courseChild.getCoverPic());
        normalCardVM.setSubtitle(courseChild.getCourseName());
        normalCardVM.setDesc(courseChild.getCourseIntroduction());

        // The view count and play URL are set only when the course has video info; otherwise those
        // card fields stay unset.
        Optional.ofNullable(courseChild.getVideoInfo())
                .ifPresent(childVideoInfo -> fillVideoInfo(normalCardVM, childVideoInfo));

        courseCards.add(normalCardVM);
    }

    /**
     * Null floors and unknown types add nothing, and a builder's null result is dropped too, so
     * the list keeps only floors that produced cards, in response order.
     */
    private void addFloorVM(List<FloorVM> floorVMS, CourseFloorListInfo floorInfo) {
        if (floorInfo == null) {
            return;
        }
        FloorVM floorVM = null;
        switch (floorInfo.getFloorType()) {
            case "studyPath":
                floorVM = createStudyPathFloorVM(floorInfo);
                break;
            case "courseList":
                floorVM = createCourseFloorVM(floorInfo);
                break;
            case "marketingFloor":
                floorVM = createMarketFloorVM(floorInfo);
                break;
            case "liveList":
                floorVM = createLiveFloorVM(floorInfo);
                break;
            default:
                break;
        }
        if (floorVM != null) {
            floorVMS.add(floorVM);
        }
    }

    public final FloorVM createLiveFloorVM(CourseFloorListInfo floorList) {
        FloorVM floorVM = null;
        Object floorData = floorList.getRealFloorData();
        // Any other real data type, including none at all, yields no floor.
        if (floorData instanceof CourseLiveFloorCardListInfo) {
            CourseBannerFloorVM courseBannerFloorVM = new CourseBannerFloorVM();
            CourseLiveFloorCardListInfo floorDataTmp = (CourseLiveFloorCardListInfo) floorData;
            List cards = new ArrayList<>();
            courseBannerFloorVM.setItems(cards);
            // Only the first summary in the list is shown; an empty list leaves cards empty, and
            // the floor is then dropped.
            Optional.ofNullable(floorDataTmp.getList().stream().findFirst().orElse(null))
                    .ifPresent(cardSummaryInfo -> fillLiveBanner(courseBannerFloorVM, floorList, cards, cardSummaryInfo));
            if (CollectionUtils.isNotEmpty(cards)) {
                floorVM = courseBannerFloorVM;
            }
        }
        return floorVM;
    }

    /**
     * Collectors.toMap rejects null values, so cards missing a label or value are filtered out
     * before the map is built.
     */
    public static boolean hasLabelAndValue(CourseMarketFloorCardInfo cardInfo) {
        return cardInfo.getLabel() != null && cardInfo.getValue() != null;
    }

    /**
     * Merge rule for Collectors.toMap: when two entries share a label, the value seen first wins,
     * so duplicate labels don't throw.
     */
    public static String keepFirst(String left, String right) {
        return left;
    }

    public final FloorVM createMarketFloorVM(CourseFloorListInfo floorInfo) {
        FloorVM floorVM = null;
        Object floorData = floorInfo.getRealFloorData();
        if (floorData instanceof CourseMarketFloorDataInfo) {
            CourseFullPicFloorVM courseFullPicFloorVM = new CourseFullPicFloorVM();
            CourseMarketFloorDataInfo floorDataTmp = (CourseMarketFloorDataInfo) floorData;
            courseFullPicFloorVM.setTitle(floorInfo.getFloorName());
            courseFullPicFloorVM.setLink(floorInfo.getMoreLink());
            // The number of content lists decides both how many tags are shown and how many cards
            // may be built; with no content the floor is dropped.
            int tagDisplay = countContent(floorDataTmp);
            if (tagDisplay > 0) {
                courseFullPicFloorVM.setTagCounts(this.buildVisibilityMap(tagDisplay));
                List<CourseFullPicFloorCardVM> courseFullPicFloorCardVMS = this.buildFullPicCards(tagDisplay, floorDataTmp);
                courseFullPicFloorVM.setCards(courseFullPicFloorCardVMS);
                floorVM = courseFullPicFloorVM;
            }
        }
        return floorVM;
    }

    public final FloorVM createCourseFloorVM(CourseFloorListInfo floorList) {
        FloorVM floorVM = null;
        Object floorData = floorList.getRealFloorData();
        if (floorData instanceof CourseConfigFloorDataInfo) {
            NormalCardFloorVM normalCardFloorVM = new NormalCardFloorVM();
            CourseConfigFloorDataInfo floorDataTmp = (CourseConfigFloorDataInfo) floorData;
            List cards = new ArrayList<>();
            normalCardFloorVM.setItems(cards);
            normalCardFloorVM.setTitle(floorList.getFloorName());
            normalCardFloorVM.setUrl(floorList.getMoreLink());
            // Each main course becomes one normal card in list order; a floor without courses ends
            // up with no cards and returns null.
            List<CourseConfigMainCourseChildInfo> courseInfo = floorDataTmp.getMainCourse().getCourseList();
            if (CollectionUtils.isNotEmpty(courseInfo)) {
                courseInfo.forEach(info -> addMainCourseCard(cards, info));
            }
            if (CollectionUtils.isNotEmpty(cards)) {
                floorVM = normalCardFloorVM;
            }
        }
        return floorVM;
    }

    public final FloorVM createStudyPathFloorVM(CourseFloorListInfo floorList) {
        CourseToppicFloorVM courseToppicFloorVM = null;
        Object floorData = floorList.getRealFloorData();
        if (floorData instanceof StudyPathFloorInfo) {
            courseToppicFloorVM = new CourseToppicFloorVM();
            StudyPathFloorInfo cardSummaryInfo = (StudyPathFloorInfo) floorData;
            courseToppicFloorVM.setTitle(floorList.getFloorName());
            courseToppicFloorVM.setUrl(floorList.getMoreLink());
            List<StudyPathCardInfo> cardsTmp = cardSummaryInfo.getStudyPathRespList();
            List<CourseToppicCardVM> courseToppicCardVMS = new ArrayList<>();
            // Backgrounds rotate by card position: the first, fourth and seventh cards use the
            // first drawable, the second and fifth the second drawable, and so on.
            int[] toppicStyle = {R.drawable.course_toppic_card_floor_first_bg,
                    R.drawable.course_toppic_card_floor_second_bg,
                    R.drawable.course_toppic_card_floor_third_bg};
            if (cardsTmp != null) {
                for (StudyPathCardInfo cardInfo : cardsTmp) {
                    CourseToppicCardVM courseToppicCardVM = new CourseToppicCardVM();
                    courseToppicCardVM.setTitle(cardInfo.getName());
                    courseToppicCardVM.setDesc(cardInfo.getBrief());
                    courseToppicCardVM.setStyle(toppicStyle[courseToppicCardVMS.size() % toppicStyle.length]);
                    // A non-empty study count is parsed as an integer and grouped, so 12345
                    // becomes 12,345 in an English locale; an empty count gives an empty badge.
                    courseToppicCardVM.setBadge(TextUtils.isEmpty(cardInfo.getStudyPersonNum()) ?
                            "" : new java.text.DecimalFormat(",###")
                            .format(Integer.parseInt(cardInfo.getStudyPersonNum())));
                    // duration divided by 60, one decimal, at least 0.1
                    String label = "";
                    // Worked values, formatted in the default locale: 90 gives 1.5, 3 gives 0.05,
                    // which is raised to 0.1, and the exact string 0 stays 0 rather than being
                    // raised; an empty duration leaves the label empty.
                    if (!TextUtils.isEmpty(cardInfo.getCourseDuration())) {
                        label = TextUtils.equals(cardInfo.getCourseDuration(), "0") ?
                                "0" : String.format("%.1f", Math.max(Float.parseFloat(cardInfo.getCourseDuration()) / 60.0F, 0.1));
                    }
                    courseToppicCardVM.setLabel(label);
                    courseToppicCardVM.setPicUrl(cardInfo.getStageNum());
                    courseToppicCardVM.setDuration(cardInfo.getCourseNum());
                    courseToppicCardVM.setCoverUrl(cardInfo.getDocNum());
                    courseToppicCardVM.setAuthor(cardInfo.getCodeLabsNum());
                    courseToppicCardVM.setSubtitle(cardInfo.getExamNum());
                    courseToppicCardVM.setUrl(cardInfo.getClickLink());
                    courseToppicCardVMS.add(courseToppicCardVM);
                }
                courseToppicFloorVM.setCards(courseToppicCardVMS);
            }
            // A null or empty path list leaves no cards, so no floor is returned.
            if (!CollectionUtils.isNotEmpty(courseToppicCardVMS)) {
                courseToppicFloorVM = null;
            }
        }
        return courseToppicFloorVM;
    }

    /**
     * buildFloorVMs
     * @param courseTotalFloorDataInfo the data
     * @return List<FloorVM> the data
     */
    public List<FloorVM> buildFloorVMs(@NonNull CourseTotalFloorDataInfo courseTotalFloorDataInfo) {
        List<FloorVM> floorVMS = new ArrayList<>();
        // A null response yields an empty list.
        CourseInformationRsp courseInformationRsp = courseTotalFloorDataInfo.getCourseInformationRsp();
        if (courseInformationRsp != null) {
            courseInformationRsp.getFloorList().forEach(floorInfo -> addFloorVM(floorVMS, floorInfo));
        }
        return floorVMS;
    }

    /**
     * Maps each full-picture card name to VISIBLE if its index is below tagDisplay and to GONE
     * otherwise; with tagDisplay 2 and four names, the first two are visible and the last two
     * hidden.
     */
    public final Map<String, Integer> buildVisibilityMap(int tagDisplay) {
        Map<String, Integer> tagVisibilities = new HashMap<>();
        for (int index = 0; index < CourseConstant.fullPicCardNames.size(); index++) {
            tagVisibilities.put(CourseConstant.fullPicCardNames.get(index), index < tagDisplay ? View.VISIBLE : View.GONE);
        }
        return tagVisibilities;
    }

    /**
     * Builds at most tagDisplay cards, one per non-empty content list; empty lists are skipped, so
     * the card count can fall below the number of visible tags.
     */
    public final List<CourseFullPicFloorCardVM> buildFullPicCards(int tagDisplay, CourseMarketFloorDataInfo floorDataTmp) {
        List<CourseFullPicFloorCardVM> finalCourseFullPicCards = new ArrayList<>();
        List<List<CourseMarketFloorCardInfo>> cardInfos = floorDataTmp.getContent();
        for (int tagCardIndex = 0; cardInfos != null && tagCardIndex < cardInfos.size() && tagCardIndex < tagDisplay; tagCardIndex++) {
            List<CourseMarketFloorCardInfo> cardInfoList = cardInfos.get(tagCardIndex);
            if (CollectionUtils.isNotEmpty(cardInfoList)) {
                // Null entries and entries missing a label or value are dropped, and the rest
                // become this card's label-to-value map.
                Map<String, String> params = cardInfoList.stream()
                        .filter(Objects::nonNull)
                        .filter(CourseDataConvertProcessor::hasLabelAndValue)
                        .collect(Collectors.toMap(CourseMarketFloorCardInfo::getLabel,
                                CourseMarketFloorCardInfo::getValue,
                                CourseDataConvertProcessor::keepFirst));
                // When no phone picture is given, the phone entry falls back to the general
                // picture value.
                if (TextUtils.isEmpty(params.get("picturePhone"))) {
                    params.put("picturePhone", params.get("picture"));
                }
                CourseFullPicFloorCardVM courseFullPicFloorCardVM = new CourseFullPicFloorCardVM();
                courseFullPicFloorCardVM.setParams(params);
                finalCourseFullPicCards.add(courseFullPicFloorCardVM);
            }
        }
        return finalCourseFullPicCards;
    }

    /**
     * Null data or null content counts as zero.
     */
    public final int countContent(CourseMarketFloorDataInfo floorDataTmp) {
        return Optional.ofNullable(floorDataTmp)
                .map(CourseMarketFloorDataInfo::getContent)
                .map(List::size)
                .orElse(0);
    }

}
