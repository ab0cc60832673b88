package com.mt.ui.screen

import androidx.appcompat.app.AppCompatActivity

// Placeholder until the main screen is written.
class MainActivity : AppCompatActivity()
