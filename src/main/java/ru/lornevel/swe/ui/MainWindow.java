package ru.lornevel.swe.ui;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.text.DefaultCaret;

import ru.lornevel.swe.core.Controller;
import ru.lornevel.swe.core.Controller.ConnectionStatus;
import ru.lornevel.swe.core.Protocol;
import ru.lornevel.swe.core.Protocol.MT;
import ru.lornevel.swe.core.Protocol.State;

public class MainWindow extends JFrame implements View {
    private Controller controller;

    private JPanel rootPanel;
    private JLabel tvConnection;
    private JComboBox<String> portList;
    private JTextArea logArea;
    private JButton btnRefresh;
    private JButton btnConnect;
    private JButton btnDisconnect;
    private JLabel tvStateTitle;
    private JLabel tvState;
    private JButton btnIdle;
    private JButton btnRun;
    private JButton btnService;
    private JScrollBar sbSpeed;
    private JCheckBox cbSpeed;
    private JCheckBox cbSpeedAuto;
    private JLabel tvSpeed;
    private JScrollBar sbAngle;
    private JCheckBox cbAngle;
    private JCheckBox cbAngleAuto;
    private JLabel tvAngle;
    private JLabel tvSvcTitle;
    private JLabel tvSvcATitle;
    private JButton btnAngleDec;
    private JButton btnAngleInc;
    private JButton btnSetZero;
    private JLabel tvAngleZero;
    private JLabel tvAngleReal;
    private JProgressBar pbAngleReal;
    private JButton btnClearMem;
    private JButton btnStoreMem;

    private MainWindow() {
        $$$setupUI$$$();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle(R.WINDOW_TITLE + " " + R.VERSION);
        setSize(800, 400);
        setLocationRelativeTo(null);
        setContentPane(rootPanel);
        setResizable(false);
        setVisible(true);
    }

    private void initComponents() {
        ((DefaultCaret)logArea.getCaret()).setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
        updateConnectionStatus(ConnectionStatus.NOT_CONNECTED);
        updateSvcGroupState(false);
        updateSpeedGroupState();
        updateAngleGroupState();

        btnRefresh.addActionListener((e) -> updatePortList());
        btnConnect.addActionListener((e) -> controller.connect(portList.getSelectedIndex()));
        btnDisconnect.addActionListener((e) -> controller.disconnect());
        btnIdle.addActionListener((e) -> controller.applyState(State.IDLE));
        btnService.addActionListener((e) -> controller.applyState(State.SVC));
        btnRun.addActionListener((e) -> {
            controller.applyState(State.RUN);
            cbSpeed.doClick();
        });

        cbSpeed.addItemListener((e) -> updateSpeedGroupState());
        cbSpeedAuto.addItemListener((e) -> updateSpeedGroupState());
        sbSpeed.setMaximum(42);
        sbSpeed.addAdjustmentListener((e) -> {
            controller.setSpeed(e.getValue());
            updateSpeedValue(e.getValue());
        });

        cbAngle.addItemListener((e) -> updateAngleGroupState());
        cbAngleAuto.addItemListener((e) -> updateAngleGroupState());
        sbAngle.setMinimum(Protocol.ANGLE_MIN);
        sbAngle.setMaximum(25);
        sbAngle.addAdjustmentListener((e) -> {
            controller.setAngle(e.getValue());
            updateAngleValue(e.getValue());
        });

        pbAngleReal.setMinimum(Protocol.ANGLE_REAL_MIN);
        pbAngleReal.setMaximum(Protocol.ANGLE_REAL_MAX);
        btnSetZero.addActionListener((e) -> controller.setAngleZero());
        btnAngleInc.addActionListener((e) -> controller.svcAngleInc());
        btnAngleDec.addActionListener((e) -> controller.svcAngleDec());
        btnStoreMem.addActionListener((e) -> {
            if (confirmDialog("Store to EEPROM"))
                controller.storeEEPROM();
        });
        btnClearMem.addActionListener((e) -> {
            if (confirmDialog("Clear EEPROM"))
                controller.clearEEPROM();
        });

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                controller.disconnect();
            }
        });
    }

    private void updatePortList() {
        portList.removeAllItems();
        for (String portName : controller.updatePortList())
            portList.addItem(portName);
    }

    private void updateSpeedValue(int value) {
        tvSpeed.setText(String.valueOf(value));
    }

    private void updateAngleValue(int value) {
        tvAngle.setText(String.valueOf(value));
    }

    private void updateSpeedGroupState() {
        boolean gEnabled = cbSpeed.isSelected();
        boolean isAuto = cbSpeedAuto.isSelected();
        sbSpeed.setEnabled(gEnabled && !isAuto);
        cbSpeedAuto.setEnabled(gEnabled);
        tvSpeed.setEnabled(gEnabled);
        if (gEnabled) updateSpeedValue(sbSpeed.getValue());
        else tvSpeed.setText("N/A");
        controller.setSpeedParams(gEnabled, isAuto);
    }

    private void updateAngleGroupState() {
        boolean gEnabled = cbAngle.isSelected();
        boolean isAuto = cbAngleAuto.isSelected();
        sbAngle.setEnabled(gEnabled && !isAuto);
        cbAngleAuto.setEnabled(gEnabled);
        tvAngle.setEnabled(gEnabled);
        if (gEnabled) updateAngleValue(sbAngle.getValue());
        else tvAngle.setText("N/A");
        controller.setAngleParams(gEnabled, isAuto);
    }

    private void updateSvcGroupState(boolean isSvc) {
        tvSvcTitle.setEnabled(isSvc);
        tvSvcATitle.setEnabled(isSvc);
        btnAngleDec.setEnabled(isSvc);
        btnAngleInc.setEnabled(isSvc);
        btnSetZero.setEnabled(isSvc);
        pbAngleReal.setEnabled(isSvc);
        btnStoreMem.setEnabled(isSvc);
        btnClearMem.setEnabled(isSvc);
        tvAngleZero.setEnabled(isSvc);
        if (!isSvc) {
            pbAngleReal.setValue(0);
            tvAngleZero.setText("[0]: N/A");
            tvAngleReal.setText(null);
        }
    }

    @Override
    public void logWrite(String msg) {
        logArea.append(msg); logArea.append("\n");
    }

    @Override
    public void publishState(byte state) {
        String stateStr = null;
        boolean isSvc = false;
        switch (state) {
            case State.IDLE:
                stateStr = "IDLE";
                break;
            case State.RUN:
                stateStr = "RUN";
                break;
            case State.SVC:
                stateStr = "SERVICE";
                isSvc = true;
                break;
        }

        logWrite("Applied state: " + stateStr);
        tvState.setText(stateStr);
        cbSpeed.setSelected(false);
        cbAngle.setSelected(false);
        updateSvcGroupState(isSvc);
        updateSpeedGroupState();
        updateAngleGroupState();
    }

    @Override
    public void updateConnectionStatus(int status) {
        boolean connecting = false;
        boolean connected = false;
        switch (status) {
            case ConnectionStatus.NOT_CONNECTED:
                tvConnection.setText("Not connected");
                break;
            case ConnectionStatus.CONNECTING:
                tvConnection.setText("Connecting to: " + portList.getSelectedItem());
                connecting = true;
                break;
            case ConnectionStatus.CONNECTED:
                tvConnection.setText("Connected to: " + portList.getSelectedItem());
                connected = true;
                break;
        }

        if (!connected) tvState.setText("N/A");
        tvState.setEnabled(connected);
        tvStateTitle.setEnabled(connected);
        btnDisconnect.setEnabled(connected || connecting);
        btnConnect.setEnabled(!(connected || connecting));
        btnService.setEnabled(connected);
        btnIdle.setEnabled(connected);
        btnRun.setEnabled(connected);
        cbSpeed.setEnabled(connected);
        cbAngle.setEnabled(connected);

        if (!connected) {
            updateSvcGroupState(false);
            cbSpeed.setSelected(false);
            cbAngle.setSelected(false);
            updateSpeedGroupState();
            updateAngleGroupState();
        }
    }

    @Override
    public void updateValue(byte header, int value) {
        switch (header) {
            case MT.SPEED:
                tvSpeed.setText(String.valueOf(value));
                break;
            case MT.ANGLE:
                tvAngle.setText(String.valueOf(value));
                break;
        }
    }

    @Override
    public void updateAngleZero(int angle) {
        tvAngleZero.setText(String.format("[0]: %d", angle));
    }

    @Override
    public void updateSvcAngle(int angle) {
        tvAngleReal.setText(String.valueOf(angle));
        pbAngleReal.setValue(angle);
    }

    private void setController(Controller controller) {
        this.controller = controller;
        initComponents();
        updatePortList();
    }

    private boolean confirmDialog(String action) {
        int ret = JOptionPane.showConfirmDialog(this, String.format("Confirm action: %s?", action),
                action, JOptionPane.YES_NO_OPTION);
        return ret == JOptionPane.YES_OPTION;
    }

    public static void main(String[] args) {
        MainWindow window = new MainWindow();
        Controller controller = new Controller(window);
        window.setController(controller);
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        rootPanel = new JPanel();
        rootPanel.setLayout(new GridLayoutManager(15, 10, new Insets(5, 5, 5, 5), -1, -1, false, false));
        portList = new JComboBox<>();
        rootPanel.add(portList, new GridConstraints(0, 1, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JLabel label1 = new JLabel();
        label1.setText("Serial");
        rootPanel.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnRefresh = new JButton();
        btnRefresh.setText("Refresh");
        rootPanel.add(btnRefresh, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JScrollPane scrollPane1 = new JScrollPane();
        rootPanel.add(scrollPane1, new GridConstraints(3, 0, 12, 4, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(300, 200), null));
        logArea = new JTextArea();
        logArea.setAutoscrolls(false);
        logArea.setEditable(false);
        logArea.setLineWrap(true);
        logArea.setMargin(new Insets(3, 3, 3, 3));
        scrollPane1.setViewportView(logArea);
        tvStateTitle = new JLabel();
        tvStateTitle.setText("State");
        rootPanel.add(tvStateTitle, new GridConstraints(0, 5, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvState = new JLabel();
        tvState.setText("");
        rootPanel.add(tvState, new GridConstraints(0, 7, 1, 3, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvSpeed = new JLabel();
        tvSpeed.setText("");
        rootPanel.add(tvSpeed, new GridConstraints(3, 9, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JSeparator separator1 = new JSeparator();
        separator1.setEnabled(true);
        separator1.setOrientation(1);
        rootPanel.add(separator1, new GridConstraints(0, 4, 15, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        btnDisconnect = new JButton();
        btnDisconnect.setText("Disconnect");
        rootPanel.add(btnDisconnect, new GridConstraints(1, 2, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnConnect = new JButton();
        btnConnect.setText("Connect");
        rootPanel.add(btnConnect, new GridConstraints(1, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JSeparator separator2 = new JSeparator();
        separator2.setEnabled(true);
        rootPanel.add(separator2, new GridConstraints(2, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        btnIdle = new JButton();
        btnIdle.setText("IDLE");
        rootPanel.add(btnIdle, new GridConstraints(1, 5, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnRun = new JButton();
        btnRun.setText("RUN");
        rootPanel.add(btnRun, new GridConstraints(1, 7, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnService = new JButton();
        btnService.setText("SERVICE");
        rootPanel.add(btnService, new GridConstraints(1, 9, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cbSpeed = new JCheckBox();
        cbSpeed.setText("Speed");
        rootPanel.add(cbSpeed, new GridConstraints(3, 5, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cbSpeedAuto = new JCheckBox();
        cbSpeedAuto.setText("Auto");
        rootPanel.add(cbSpeedAuto, new GridConstraints(3, 7, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        sbSpeed = new JScrollBar();
        sbSpeed.setMaximum(100);
        sbSpeed.setOrientation(0);
        rootPanel.add(sbSpeed, new GridConstraints(4, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JSeparator separator3 = new JSeparator();
        separator3.setEnabled(true);
        rootPanel.add(separator3, new GridConstraints(5, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        cbAngle = new JCheckBox();
        cbAngle.setText("Angle");
        rootPanel.add(cbAngle, new GridConstraints(6, 5, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        cbAngleAuto = new JCheckBox();
        cbAngleAuto.setText("Auto");
        rootPanel.add(cbAngleAuto, new GridConstraints(6, 7, 1, 2, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvAngle = new JLabel();
        tvAngle.setText("");
        rootPanel.add(tvAngle, new GridConstraints(6, 9, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        sbAngle = new JScrollBar();
        sbAngle.setMaximum(100);
        sbAngle.setOrientation(0);
        rootPanel.add(sbAngle, new GridConstraints(7, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JSeparator separator4 = new JSeparator();
        separator4.setEnabled(true);
        rootPanel.add(separator4, new GridConstraints(8, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        tvConnection = new JLabel();
        tvConnection.setText("");
        rootPanel.add(tvConnection, new GridConstraints(2, 0, 1, 4, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvSvcTitle = new JLabel();
        tvSvcTitle.setText("Service / Calibration");
        rootPanel.add(tvSvcTitle, new GridConstraints(9, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnSetZero = new JButton();
        btnSetZero.setText("SET 0");
        rootPanel.add(btnSetZero, new GridConstraints(10, 9, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnAngleInc = new JButton();
        btnAngleInc.setText("+");
        rootPanel.add(btnAngleInc, new GridConstraints(10, 8, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnAngleDec = new JButton();
        btnAngleDec.setText("-");
        rootPanel.add(btnAngleDec, new GridConstraints(10, 7, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvSvcATitle = new JLabel();
        tvSvcATitle.setText("Angle");
        rootPanel.add(tvSvcATitle, new GridConstraints(10, 5, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        pbAngleReal = new JProgressBar();
        rootPanel.add(pbAngleReal, new GridConstraints(11, 7, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        tvAngleReal = new JLabel();
        tvAngleReal.setText("");
        rootPanel.add(tvAngleReal, new GridConstraints(11, 6, 1, 1, GridConstraints.ANCHOR_EAST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnStoreMem = new JButton();
        btnStoreMem.setText("Store to EEPROM");
        rootPanel.add(btnStoreMem, new GridConstraints(13, 5, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        btnClearMem = new JButton();
        btnClearMem.setText("Clear EEPROM");
        rootPanel.add(btnClearMem, new GridConstraints(13, 8, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer1 = new Spacer();
        rootPanel.add(spacer1, new GridConstraints(14, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, 1, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null));
        final JSeparator separator5 = new JSeparator();
        separator5.setEnabled(true);
        rootPanel.add(separator5, new GridConstraints(12, 5, 1, 5, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(-1, 5), null));
        tvAngleZero = new JLabel();
        tvAngleZero.setText("");
        rootPanel.add(tvAngleZero, new GridConstraints(11, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return rootPanel;
    }
}
