/*
 * Turns the course page response into a list of floor view models. mapFloors walks the floor list
 * in order, and addFloor picks a builder by the floor type string. Each builder checks that the
 * floor's real data has the expected class, copies the floor name and more link, and converts the
 * cards. A builder returns null when no card came out, so empty or unknown floors are left out of
 * the list. Thousands grouping for learner and view counts and the hours figure for a course
 * duration are also worked out here.
 */
package com.huawei.allianceapp;

import android.icu.text.DecimalFormat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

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
import com.huawei.allianceapp.course.utils.DataProcessUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 映射课程楼层
 */
public class CourseFloorMapper {
    /**
     * Returns an empty list, never null, when the response holds no CourseInformationRsp.
     */
    public List<EmptyBase> mapFloors(@NonNull CourseTotalFloorDataInfo dataInfo){
        List<EmptyBase> result = new ArrayList<>();
        CourseInformationRsp informationRsp = dataInfo.getCourseInformationRsp();
        if(informationRsp != null){
            informationRsp.getFloorList().forEach(floor -> addFloor(result,floor));
            return result;
        }
        return result;
    }

    /**
     * Null floors, unknown types and builders that return null add nothing, so the result keeps
     * the order of only those floors that produced a model.
     */
    public final void addFloor(List<EmptyBase> result,CourseFloorListInfo floor){
        if(floor == null){
            return;
        }
        EmptyBase emptyBase;
        switch (floor.getFloorType()){
            case "liveList":
                emptyBase = buildLiveFloor(floor);
                break;
            case "studyPath":
                emptyBase = buildStudyPathFloor(floor);
                break;
            case "marketingFloor":
                emptyBase = buildMarketFloor(floor);
                break;
            case "courseList":
                emptyBase = buildCourseConfigFloor(floor);
                break;
            default:
                emptyBase =null;
                break;
        }
        if(emptyBase!=null){
            result.add(emptyBase);
        }
    }

    /**
     * Builds a ShareCardItem with one CardItem per study path card; the card fields go into the
     * CardItem slots as they stand, such as the brief into url, the background drawable into
     * badgeCount and the hours text into iconUrl.
     */
    public final EmptyBase buildStudyPathFloor(CourseFloorListInfo floor) {
        Object o = floor.getRealFloorData();
        if(o instanceof StudyPathFloorInfo){
            ShareCardItem floorStudyPathItemViewModel = new ShareCardItem();
            StudyPathFloorInfo studyPathFloorInfo = (StudyPathFloorInfo) o;
            floorStudyPathItemViewModel.setTitle(floor.getFloorName());
            floorStudyPathItemViewModel.setUrl(floor.getMoreLink());
            List<StudyPathCardInfo> studyPathRespList = studyPathFloorInfo.getStudyPathRespList();
            List<CardItem> studyPathItemViewModels = new ArrayList<>();
            /**
             * 循环背景
             */
            int[]bgs = new int[]{R.drawable.course_toppic_card_floor_first_bg,R.drawable.course_toppic_card_floor_second_bg,
                    R.drawable.course_toppic_card_floor_third_bg};
            if(studyPathRespList !=null){
                for (StudyPathCardInfo cardInfo:studyPathRespList
                     ) {
                    CardItem corseCard = new CardItem();

                    corseCard.setName(cardInfo.getName());
                    corseCard.setUrl(cardInfo.getBrief());

                    // The background cycles by card position: with five cards the indices are 0,
                    // 1, 2, 0, 1.
                    corseCard.setBadgeCount(bgs[studyPathItemViewModels.size()%3]);
                    String personNum = "";
                    if(!TextUtils.isEmpty(cardInfo.getStudyPersonNum())){
                        // The pattern groups thousands, so "12345" becomes "12,345"; an empty
                        // count leaves the summary as "".
                        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat(",###");
                        personNum = decimalFormat.format(Integer.parseInt(cardInfo.getStudyPersonNum()));
                    }
                    corseCard.setSummary(personNum);
                    String hours = "";
                    if(!TextUtils.isEmpty(cardInfo.getCourseDuration())){
                        // Exactly "0" is shown as "0" and skips the 0.1 floor below, while a
                        // string such as "0.0" goes through the division and shows "0.1".
                        if(TextUtils.equals(cardInfo.getCourseDuration(),"0")){
                            hours = "0";
                        }else {
                            // The duration is divided by 60 and raised to at least 0.1: "90" gives
                            // 1.5, and "3" gives 0.05, which becomes 0.1.
                            double max = Math.max(Float.parseFloat(cardInfo.getCourseDuration()) / 60, 0.1);
                            // Formats with one decimal using the default locale, so the decimal
                            // separator follows the device setting.
                            hours = String.format("%.1f",max);
                        }
                    }
                    corseCard.setIconUrl(hours);
                    corseCard.setLabel(cardInfo.getStageNum());
                    corseCard.setTag(cardInfo.getCourseNum());
                    corseCard.setDesc(cardInfo.getDocNum());
                    corseCard.setType(cardInfo.getCodeLabsNum());
                    corseCard.setCategory(cardInfo.getExamNum());
                    corseCard.setAction(cardInfo.getClickLink());
                    studyPathItemViewModels.add(corseCard);
                }
                // With a null card list the items are never set, and the emptiness check below
                // returns null.
                floorStudyPathItemViewModel.setItems(studyPathItemViewModels);
            }
            if(CollectionUtils.isNotEmpty(studyPathItemViewModels)){
                return floorStudyPathItemViewModel;
            }
        }
        return null;
    }

    /**
     * Builds a BaseItemHolder from the main course list; the holder is returned only if at least
     * one course model was added.
     */
    public final EmptyBase buildCourseConfigFloor(CourseFloorListInfo floor) {
        Object data = floor.getRealFloorData();
        if(data instanceof CourseConfigFloorDataInfo){
            BaseItemHolder holder = new BaseItemHolder();
            CourseConfigFloorDataInfo dataInfo = (CourseConfigFloorDataInfo) data;
            List<LinkActionHandler> models = new ArrayList<>();
            holder.setChildren(models);
            holder.setTitle(floor.getFloorName());
            holder.setMoreLink(floor.getMoreLink());
            List<CourseConfigMainCourseChildInfo> courseList = dataInfo.getMainCourse().getCourseList();
            if(CollectionUtils.isNotEmpty(courseList)){
                courseList.forEach(info->addConfigCourse(models,info));
            }
            if(CollectionUtils.isNotEmpty(models)){
                return holder;
            }
        }
        return null;
    }

    /**
     * Adds one model per course; video fields are filled only when the course carries video info,
     * otherwise view times and play url stay unset.
     */
    public static void addConfigCourse(List<LinkActionHandler> models,CourseConfigMainCourseChildInfo info){
        LinkActionHandler model = new LinkActionHandler();
        model.setCoverPic(info.getCoverPic());
        model.setCourseName(info.getCourseName());
        model.setCourseIntroduction(info.getCourseIntroduction());
        Optional.ofNullable(info.getVideoInfo()).ifPresent(videoInfo->fillVideoInfo(model,videoInfo));
        models.add(model);
    }
    public static void fillVideoInfo(LinkActionHandler model,CourseConfigMainCourseChildVideoInfo videoInfo){
        int viewTimes = videoInfo.getViewTimes();
        String viewTimesStr = String.valueOf(viewTimes);
        // Only values longer than three characters get separators: 999 stays "999", 12345 becomes
        // "12,345", and -1234, at five characters, becomes "-1,234".
        if(!TextUtils.isEmpty(viewTimesStr) && viewTimesStr.length()>3){
            /**
             * 加逗号
             */
            DecimalFormat decimalFormat = new DecimalFormat("#,###");
            viewTimesStr = decimalFormat.format(Double.parseDouble(viewTimesStr));
        }
        model.setViewTimes(viewTimesStr);
        model.setPlayUrl(videoInfo.getPlayUrl());
    }

    /**
     * The number of content groups decides both the visibility map and how many tabs are built;
     * with no groups, no floor is produced.
     */
    public final EmptyBase buildMarketFloor(CourseFloorListInfo floorInfo) {
        Object o = floorInfo.getRealFloorData();
        if(o instanceof CourseMarketFloorDataInfo){
            CourseFullpicCardFloorModel floorModel = new CourseFullpicCardFloorModel();
            CourseMarketFloorDataInfo floorData = (CourseMarketFloorDataInfo) o;
            floorModel.setTitle(floorInfo.getFloorName());
            floorModel.setMoreLink(floorInfo.getMoreLink());
            int cnt = countContent(floorData);
            if(cnt>0){
                floorModel.setVisibilityMap(buildVisibilityMap(cnt));
                floorModel.setCards(buildMarketTabs(cnt,floorData));
                return floorModel;
            }
        }
        return null;
    }

    public final Map<String,Integer> buildVisibilityMap(int cnt){
        Map<String,Integer> map = new HashMap<>();
        // Each known full picture card name maps to VISIBLE when its position is below cnt and to
        // GONE otherwise: with three names and cnt 2, the first two show and the third is hidden;
        // a cnt above the list size shows all.
        for(int i=0;i<FullPicCardNames.fullPicCards.size();i++){
            map.put(FullPicCardNames.fullPicCards.get(i),i<cnt? View.VISIBLE: View.GONE);
        }
        return map;
    }
    public final List<MapLinkCard> buildMarketTabs(int cnt,CourseMarketFloorDataInfo floorData){
        List<MapLinkCard> tabs = new ArrayList<>();
        List<List<CourseMarketFloorCardInfo>> content = floorData.getContent();
        // Looks at no more than cnt groups and stops early at the end of content; empty groups are
        // skipped, so fewer tabs than cnt can come back.
        for (int i = 0;content != null&&i<content.size()&&i<cnt;i++){
            List<CourseMarketFloorCardInfo> courseMarketFloorCardInfos = content.get(i);
            if(CollectionUtils.isNotEmpty(courseMarketFloorCardInfos)){
                // Entries with a null item, label or value are dropped before collecting, and the
                // merge function keeps the first value when a label repeats: a=1 then a=2 gives
                // a=1.
                Map<String, String> params = courseMarketFloorCardInfos.stream().filter(Objects::nonNull).filter(item->item.getLabel()!=null&& item.getValue()!=null)
                        .collect(Collectors.toMap(CourseMarketFloorCardInfo::getLabel,CourseMarketFloorCardInfo::getValue,(first, second) -> {
                            return first;
                        }));
                // A missing or empty picturePhone falls back to the picture value.
                if(TextUtils.isEmpty(params.get("picturePhone"))){
                    params.put("picturePhone",params.get("picture"));
                }
                MapLinkCard tab = new MapLinkCard();
                tab.setParams(params);
                tabs.add(tab);
            }
        }
        return tabs;
    }
    /**
     * Yields 0 for null data or null content.
     */
    public final int countContent(CourseMarketFloorDataInfo floorData){
        return Optional.ofNullable(floorData).map(CourseMarketFloorDataInfo::getContent).map(List::size).orElse(0);
    }
    public final EmptyBase buildLiveFloor(CourseFloorListInfo floorInfo){
        Object live = floorInfo.getRealFloorData();
        if(live instanceof CourseLiveFloorCardListInfo){
            LinkItemViewModel floorCardModel = new LinkItemViewModel();
            CourseLiveFloorCardListInfo liveFloorCardListInfo=(CourseLiveFloorCardListInfo)live;
            List<LinkCard> models = new ArrayList<>();
            floorCardModel.setChildren(models);
            // Only the first summary entry is used; an empty list gives no summary, no cards and a
            // null result.
            Stream<CourseLiveFloorCardSummaryInfo> stream = liveFloorCardListInfo.getList().stream();
            CourseLiveFloorCardSummaryInfo summary = stream.findFirst().orElse(null);
            Optional.ofNullable(summary).ifPresent(sum->fillLiveCards(floorCardModel,floorInfo,models,sum));
            if(CollectionUtils.isNotEmpty(models)){
                return floorCardModel;
            }
        }
        return null;
    }
    public static void fillLiveCards(LinkItemViewModel floorCardModel, CourseFloorListInfo info,
                                      List<LinkCard> cardModels,CourseLiveFloorCardSummaryInfo summaryInfo
    ){
        List<CourseLiveFloorCardInfo> courseInfo = summaryInfo.getCourseInfo();
        // Keeps at most five courses, and position is set to that kept count, for example 5 when
        // the source has 8.
        courseInfo = courseInfo.stream().limit(5).collect(Collectors.toList());
        floorCardModel.setPosition(courseInfo.size());
        floorCardModel.setUrl(info.getMoreLink());
        floorCardModel.setTitle(info.getFloorName());
        if(CollectionUtils.isNotEmpty(courseInfo)){
            for (int i = 0;i<courseInfo.size();i++){
                CourseLiveFloorCardInfo cardInfo = courseInfo.get(i);
                LinkCard liveCardModel = new LinkCard();
                // A null course entry still adds an empty LinkCard, so the card count stays equal
                // to position.
                if(cardInfo !=null){
                    liveCardModel.setMainTitle(cardInfo.getCourseName());
                    liveCardModel.setSubTitle(cardInfo.getCourseDesc());
                    // The cover picture goes into leftText and the live status into rightText, as
                    // the setters stand.
                    liveCardModel.setLeftText(cardInfo.getCoverPic());
                    liveCardModel.setRightText(cardInfo.getLiveCourseStatus());
                    /**
                     * 日期处理
                     */
                    Pair<String,String> pair = DataProcessUtil.formatTimeRange(cardInfo.getLiveBeginTime(),cardInfo.getLiveEndTime());
                    // The formatted begin and end times land in leftLink and rightLink.
                    liveCardModel.setLeftLink(pair.first);
                    liveCardModel.setRightLink(pair.second);
                    liveCardModel.setButtonLink(cardInfo.getClickLink());
                }
                cardModels.add(liveCardModel);
            }
        }
    }
}
