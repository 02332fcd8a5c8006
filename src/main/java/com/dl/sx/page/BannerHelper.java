/*
 * Handles banner taps and builds slide lists. skip and skipBack both go through hasTarget, so both
 * ignore a null banner and a target without a usable typeId. Each composite overload puts an
 * optional video slide first through addVideo and then adds one slide per picture, keeping the
 * pictures' order.
 */
package com.dl.sx.page;

import android.content.Context;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.core.Definition;
import com.dl.sx.util.UnifiedSkip;
import com.dl.sx.vo.BannerVo;
import com.dl.sx.vo.Extra;
import com.dl.sx.vo.MultiBannerVo;
import com.dl.sx.vo.MultiPictureVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图工具：点击轮播图按它的跳转目标（Extra）跳转，以及把视频和图片合成一组轮播项。
 */
public class BannerHelper {

    /**
     * 轮播图没有跳转目标（extra 为空或 typeId 为空、为 0）时点击不跳转
     */
    private static boolean hasTarget(BannerVo bannerVo) {
        if (bannerVo == null) {
            return false;
        }
        Extra extra = bannerVo.getExtra();
        // The null check on typeId must come before the NO_SKIP comparison, and a typeId equal to
        // NO_SKIP counts as no target.
        return extra != null && extra.getTypeId() != null && extra.getTypeId() != Definition.NO_SKIP;
    }

    /**
     * 点击轮播图
     */
    public static void skip(Context context, BannerVo bannerVo) {
        if (hasTarget(bannerVo)) {
            UnifiedSkip.skip(context, bannerVo.getExtra());
        }
    }

    /**
     * 和 skip 一样跳转，目标页带上 "back" = true（返回时回到主页）。
     *
     * @return 是否跳转了
     */
    public static boolean skipBack(Context context, BannerVo bannerVo) {
        if (!hasTarget(bannerVo)) {
            return false;
        }
        // The extra true flag is the only difference from skip.
        UnifiedSkip.skip(context, bannerVo.getExtra(), true);
        return true;
    }

    /**
     * 合成轮播项：有视频时视频在最前，后面依次是各张图片。
     *
     * @param pictureUrls   图片地址
     * @param videoUrl      视频地址，为空表示没有视频
     * @param videoCoverUrl 视频封面
     */
    public static List<MultiBannerVo> composite(List<String> pictureUrls, String videoUrl, String videoCoverUrl) {
        List<MultiBannerVo> list = new ArrayList<>();
        // The video slide goes in first. For example, a video plus pictures p1 and p2 gives
        // [video, p1, p2], and no video gives [p1, p2].
        addVideo(list, videoUrl, videoCoverUrl);
        // A null picture list leaves only the video slide, or an empty list when there is no
        // video.
        if (pictureUrls != null) {
            for (String url : pictureUrls) {
                MultiBannerVo vo = new MultiBannerVo();
                vo.setImageUrl(url);
                list.add(vo);
            }
        }
        return list;
    }

    /**
     * 同上，图片为多尺寸图片：轮播显示普通尺寸，浏览大图时用大图和水印图。
     *
     * @param type     调用方所属的业务类型（如 3 为纺织产品），合成时不需要
     * @param masterId 调用方的业务 id，合成时不需要
     */
    public static List<MultiBannerVo> composite(List<MultiPictureVo> pictures, long type, long masterId,
                                                String videoUrl, String videoCoverUrl) {
        // type and masterId are not read in this body.
        List<MultiBannerVo> list = new ArrayList<>();
        addVideo(list, videoUrl, videoCoverUrl);
        if (pictures != null) {
            for (MultiPictureVo picture : pictures) {
                MultiBannerVo vo = new MultiBannerVo();
                // Each slide keeps three URLs: the normal-size image for the banner, the large one
                // as remoteUrl, and the watermark image.
                vo.setImageUrl(picture.getUrl());
                vo.setRemoteUrl(picture.getLargeUrl());
                vo.setWatermarkUrl(picture.getWatermarkUrl());
                list.add(vo);
            }
        }
        return list;
    }

    private static void addVideo(List<MultiBannerVo> list, String videoUrl, String videoCoverUrl) {
        // Only the video URL is checked, so an empty cover URL still goes into the slide as given.
        if (!LibStr.isEmpty(videoUrl)) {
            MultiBannerVo vo = new MultiBannerVo();
            vo.setVideoUrl(videoUrl);
            vo.setVideoCoverUrl(videoCoverUrl);
            list.add(vo);
        }
    }
}
