package app.live.panel;

import com.kwai.feature.api.live.base.service.floatelement.BottomAreaStatus;

/**
 * 底部面板控制器接口
 */
public interface BottomAreaController {

    /**
     * 底部面板状态获取
     *
     * @return 底部面板状态
     */
    BottomAreaStatus getStatus();

    /**
     * 展开
     */
    void show();

    /**
     * 隐藏
     */
    void hide();
}
